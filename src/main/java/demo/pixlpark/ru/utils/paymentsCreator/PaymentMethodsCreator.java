/*
 * Maps a payment's type title to the PaymentMethod subclass that carries it out. A null payment, a
 * null type, an empty title and any unlisted title all return null.
 */
package demo.pixlpark.ru.utils.paymentsCreator;

import android.text.TextUtils;

import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.models.payments.PaymentType;
import demo.pixlpark.ru.utils.paymentsCreator.method.AssistMethod;
import demo.pixlpark.ru.utils.paymentsCreator.method.CCAvenueMethod;
import demo.pixlpark.ru.utils.paymentsCreator.method.IyzicoMethod;
import demo.pixlpark.ru.utils.paymentsCreator.method.PaymentCardsMethod;
import demo.pixlpark.ru.utils.paymentsCreator.method.PaymentStripeMethod;
import demo.pixlpark.ru.utils.paymentsCreator.method.WayForPayMethod;
import demo.pixlpark.ru.utils.paymentsCreator.method.YooKassaMethod;

public class PaymentMethodsCreator {

    public static PaymentMethod create(Payment payment) {
        if (payment == null) return null;
        PaymentType paymentType = payment.getPaymentType();
        if (paymentType == null) return null;
        if (TextUtils.isEmpty(paymentType.getTitle())) return null;
        // Titles must match exactly in upper case; "stripe" would fall to the default and return
        // null.
        switch (paymentType.getTitle()) {
            case "PAYMENTCARDS":
                return new PaymentCardsMethod(payment);
            case "YOOKASSAAPI":
            // Both titles share one implementation, so either title yields a YooKassaMethod.
            case "YANDEXKASSAAPI":
                return new YooKassaMethod(payment);
            case "ASSIST":
                return new AssistMethod(payment);
            case "IYZICO":
                return new IyzicoMethod(payment);
            case "STRIPE":
                return new PaymentStripeMethod(payment);
            case "CCAVENUEV2":
                return new CCAvenueMethod(payment);
            case "WAYFORPAY":
                return new WayForPayMethod(payment);
            default: {
                return null;
            }
        }
    }
}
