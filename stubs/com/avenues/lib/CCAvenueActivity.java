// Stand-in for the CCAvenue SDK's payment screen (not served by any registry). Billing stand-in:
// finishes at once with RESULT_ERROR and a declined message, so the payment is not made.
package com.avenues.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CCAvenueActivity extends Activity {

    public static final int REQUEST_CODE = 7301;
    public static final int RESULT_ERROR = RESULT_FIRST_USER;
    public static final int RESULT_PROCESS = RESULT_FIRST_USER + 1;
    public static final String EXTRA_MESSAGE = "com.avenues.lib.EXTRA_MESSAGE";

    public static void start(Activity activity, CCAvenueParams.Data data) {
        activity.startActivityForResult(new Intent(activity, CCAvenueActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_MESSAGE, "Payment declined"));
        finish();
    }
}
