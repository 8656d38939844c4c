// Stand-in for the YooKassa SDK's tokenize and 3DS screens (not served by any registry). Billing
// stand-in: finishes at once as cancelled, with no data, so the payment is not made.
package ru.yoomoney.sdk.kassa.payments;

import android.app.Activity;
import android.os.Bundle;

public class CheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
