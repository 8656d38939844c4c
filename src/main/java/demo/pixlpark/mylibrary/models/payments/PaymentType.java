/*
 * Enumerates the payment methods and maps text titles to constants. Each constant gets an
 * upper-cased title, either from PaymentConsts or the default "NONE". A static map built from
 * values() lets createTypeBy turn a title string, in any case, back into a constant.
 */
package demo.pixlpark.mylibrary.models.payments;

import java.util.HashMap;
import java.util.Map;

import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.ASSIST_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.CASH_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.CCAVENUE_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.IYZICO_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.NONE_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.PAYMENT_CARD;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.STRIPE_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.WAYFORPAY_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.YANDEXKASSAAPI_TYPE;
import static demo.pixlpark.mylibrary.models.payments.PaymentConsts.YOOKASSAAPI_TYPE;
import static java.util.Locale.ENGLISH;

public enum PaymentType {
    None(NONE_TYPE),
    Assist(ASSIST_TYPE),
    /**
     * Constants without an argument use the no-arg constructor and get title "NONE", the same as
     * None. Because None is declared first, "NONE" resolves to None, and constants like Authorize
     * or Paypal cannot be reached through createTypeBy.
     */
    Authorize,
    Rbk,
    Paypal,
    Garanti,
    Goldenpay,
    Liqpay,
    Privat24,
    Robokassa,
    Cash(CASH_TYPE),
    Dankort,
    LaCaixa,
    CCAvenueV2(CCAVENUE_TYPE),
    EWay,
    Webtopay,
    Onpay,
    WebMoney,
    YandexMoney,
    Test,
    Webpay,
    ePay,
    EPayKKB,
    QiwiRest,
    Paysera,
    PaypalRest,
    PayU,
    YandexKassa,
    Postfinance,
    Iyzico(IYZICO_TYPE),
    PrepaymentInStore,
    Victoriabank,
    Paymaster,
    Paytrail,
    Paykeeper,
    ComGate,
    Swedbank,
    SagePay,
    Sberbank,
    YandexKassaApi(YANDEXKASSAAPI_TYPE),
    YooKassaApi(YOOKASSAAPI_TYPE),
    GoPay,
    WayForPay(WAYFORPAY_TYPE),
    Stripe(STRIPE_TYPE),
    Borica,
    Tinkof,
    PaymentCard(PAYMENT_CARD);

    /**
     * Filled once in declaration order. If two constants share a title, the one declared first keeps
     * that key.
     */
    private static final Map<String, PaymentType> LOOKUP_MAP = new HashMap<>();
    static {
        // Enum static initializers run after every constant is built, so each title is already set
        // when read here.
        for (PaymentType type : PaymentType.values()) {
            if (!LOOKUP_MAP.containsKey(type.getTitle())) {
                LOOKUP_MAP.put(type.getTitle(), type);
            }
        }
    }

    private final String title;

    /**
     * Default for constants declared without a title.
     */
    PaymentType() {
        this.title = "NONE";
    }

    PaymentType(String title) {
        // Using ENGLISH keeps casing independent of the device locale; under some locales, such as
        // Turkish, upper-casing "i" does not give "I".
        this.title = title.toUpperCase(ENGLISH);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Upper-cases the argument, so "stripe" becomes "STRIPE" and returns Stripe. An unknown title
     * returns null, and a null argument throws a NullPointerException.
     */
    public static PaymentType createTypeBy(String title) {
        return LOOKUP_MAP.get(title.toUpperCase(ENGLISH));
    }

    /**
     * Overrides the default, which would print the constant name, so output shows the title
     * instead.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PaymentType{");
        sb.append("title='").append(title).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
