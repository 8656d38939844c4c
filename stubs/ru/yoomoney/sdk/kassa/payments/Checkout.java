// Stand-in for the YooKassa SDK's Checkout (not served by any registry). Billing stand-in: both
// screens are CheckoutActivity, which always answers cancelled, so nothing is ever paid.
package ru.yoomoney.sdk.kassa.payments;

import android.content.Context;
import android.content.Intent;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;

public class Checkout {

    public static Intent create3dsIntent(Context context, String url) {
        return new Intent(context, CheckoutActivity.class);
    }

    public static Intent createTokenizeIntent(Context context, PaymentParameters parameters) {
        return new Intent(context, CheckoutActivity.class);
    }

    /** The stand-in never issues a payment token. */
    public static TokenizationResult createTokenizationResult(Intent data) {
        return null;
    }
}
