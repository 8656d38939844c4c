/*
 * Holds two groups of constants: integer step numbers 0 to 4 for a payment flow, and upper-case
 * method titles. PaymentType uses these titles as lookup keys.
 */
package demo.pixlpark.mylibrary.models.payments;

public class PaymentConsts {
    /**
     * Step values rise by one in flow order, from init up to waiting for a Stripe result.
     */
    public static final int INIT_PAYMENT_STEP = 0;
    public static final int CREATING_TOKEN_STEP = 1;
    public static final int SHOWING_CONFIRM_URL_STEP = 2;
    public static final int PROCCESSING_PAYMENT_STEP = 3;
    public static final int WAITING_FOR_STRIPE_RESULT = 4;
    /**
     * PaymentType upper-cases titles before storing them, so these already upper-case values map
     * unchanged.
     */
    public static final String NONE_TYPE = "NONE";
    public static final String ASSIST_TYPE = "ASSIST";
    public static final String CASH_TYPE = "CASH";
    public static final String YOOKASSAAPI_TYPE = "YOOKASSAAPI";
    public static final String CCAVENUE_TYPE = "CCAVENUEV2";
    public static final String YANDEXKASSAAPI_TYPE = "YANDEXKASSAAPI";
    public static final String IYZICO_TYPE = "IYZICO";
    public static final String WAYFORPAY_TYPE = "WAYFORPAY";
    public static final String STRIPE_TYPE = "STRIPE";
    public static final String PAYMENT_CARD = "PAYMENTCARDS";
}
