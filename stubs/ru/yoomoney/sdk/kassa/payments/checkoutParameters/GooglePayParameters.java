// Stand-in for the YooKassa SDK's checkoutParameters.GooglePayParameters (not served by any
// registry).
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

public class GooglePayParameters {
}
