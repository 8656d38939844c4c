/*
 * Holds the single content string returned when starting an Iyzico payment.
 */
package demo.pixlpark.mylibrary.models.payments.Iyzico;

public class InitResponse {
    public String content;
}
