// Stand-in for the YooKassa SDK's checkoutParameters.SavePaymentMethod (not served by any registry).
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

public enum SavePaymentMethod {
    OFF
}
