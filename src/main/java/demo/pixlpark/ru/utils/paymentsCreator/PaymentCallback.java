/*
 * Reports a payment method's progress: waiting steps, completion or failure.
 */
package demo.pixlpark.ru.utils.paymentsCreator;

public interface PaymentCallback {
    void onWaiting(int step, PaymentSettings settings);
    void onCompleted(boolean isSuccess);
    void onFailure(String msg);
}
