/*
 * Base for each payment provider. It keeps the Payment it was built for, starts paying in pay, and
 * can override two hooks that do nothing by default.
 */
package demo.pixlpark.ru.utils.paymentsCreator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.ru.ui.fragments.orders.OrderCallback;

public abstract class PaymentMethod {
    protected Payment payment;
    public Activity context;
    public PaymentCallback paymentCallback;

    public PaymentMethod(Payment payment){
        this.payment = payment;
    }

    /**
     * Receives the tokenization query suffix from the controller.
     */
    public void setAddedUrl(String url){

    }

    public abstract void pay(Activity activity, PaymentCallback callback);

    public void checkActivityResult(int requestCode, int resultCode, @Nullable Intent data, OrderCallback callback){

    }

}
