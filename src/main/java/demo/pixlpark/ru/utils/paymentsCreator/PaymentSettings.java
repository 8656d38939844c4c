/*
 * Holds what a payment method passes with a waiting step: tokenization parameters for step 1 and
 * the 3DS confirmation URL for step 2.
 */
package demo.pixlpark.ru.utils.paymentsCreator;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;

public class PaymentSettings {

    PaymentParameters paymentParameters;
    /**
     * Must be an https or asset URL, or the controller ignores it.
     */
    String confirmUrl;

    public PaymentParameters getPaymentParameters() {
        return paymentParameters;
    }

    public void setPaymentParameters(PaymentParameters paymentParameters) {
        this.paymentParameters = paymentParameters;
    }

    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }
}
