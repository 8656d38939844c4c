// Stand-in for the YooKassa SDK's TokenizationResult (not served by any registry). The billing
// stand-in never creates one (Checkout.createTokenizationResult answers null).
package ru.yoomoney.sdk.kassa.payments;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public class TokenizationResult {

    private final String paymentToken;
    private final PaymentMethodType paymentMethodType;

    TokenizationResult(String paymentToken, PaymentMethodType paymentMethodType) {
        this.paymentToken = paymentToken;
        this.paymentMethodType = paymentMethodType;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }
}
