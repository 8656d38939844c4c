// Stand-in for the YooKassa SDK's checkoutParameters.PaymentParameters (not served by any
// registry): only holds what the tokenize screen would show.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters;

import java.util.Set;

/**
 * The stub keeps every argument in private fields with no getters, unlike the SDK's class, whose
 * parameters can be read back as properties.
 */
public class PaymentParameters {

    private final Amount amount;
    private final String title;
    private final String subtitle;
    private final String clientApplicationKey;
    private final String shopId;
    private final SavePaymentMethod savePaymentMethod;
    private final Set<PaymentMethodType> paymentMethodTypes;
    private final String gatewayId;
    private final String customReturnUrl;
    private final String userPhoneNumber;
    private final GooglePayParameters googlePayParameters;

    public PaymentParameters(Amount amount, String title, String subtitle,
                             String clientApplicationKey, String shopId,
                             SavePaymentMethod savePaymentMethod,
                             Set<PaymentMethodType> paymentMethodTypes, String gatewayId,
                             String customReturnUrl, String userPhoneNumber,
                             GooglePayParameters googlePayParameters) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.clientApplicationKey = clientApplicationKey;
        this.shopId = shopId;
        this.savePaymentMethod = savePaymentMethod;
        this.paymentMethodTypes = paymentMethodTypes;
        this.gatewayId = gatewayId;
        this.customReturnUrl = customReturnUrl;
        this.userPhoneNumber = userPhoneNumber;
        this.googlePayParameters = googlePayParameters;
    }
}
