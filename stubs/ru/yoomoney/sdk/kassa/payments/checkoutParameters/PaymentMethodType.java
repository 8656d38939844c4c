// Stand-in for the YooKassa SDK's checkoutParameters.PaymentMethodType (not served by any registry).
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

public enum PaymentMethodType {
    BANK_CARD,
    SBERBANK
}
