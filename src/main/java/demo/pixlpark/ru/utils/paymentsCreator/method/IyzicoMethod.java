/*
 * Pays by showing a checkout form supplied by the server inside a WebController. initPayment
 * builds the WebController first, titled with a localized order label plus the order number. Only
 * then does it send the init request, so startIyzico has a controller to show the returned HTML
 * in. The listener watches redirect URLs: success.aspx completes the payment and fail.aspx reports
 * a localized error. Closing the view completes with false, and web errors are passed on as
 * failures.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method;

import android.app.Activity;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.payments.Iyzico.InitResponse;
import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.network.PaymentNetwork;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.ui.custom.WebController;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod;

public class IyzicoMethod extends PaymentMethod {

    /**
     * Created on the first initPayment call and reused afterwards.
     */
    PaymentNetwork paymentNetwork;
    WebController webController;

    public IyzicoMethod(Payment payment) {
        super(payment);
    }

    @Override
    public void pay(Activity context, PaymentCallback paymentCallback) {
        this.context = context;
        this.paymentCallback = paymentCallback;

        initPayment();
    }

    void initPayment() {
        if (paymentNetwork == null) {
            paymentNetwork = new PaymentNetwork(context);
        }

        // Rebuilt on every initPayment call, so startIyzico always shows content in the controller
        // made for the current attempt.
        webController = new WebController(context,  Settings.getLocalization().getOrders().getItem().getTitle() + payment.getOrder().getNumber(), new WebController.Listener() {
            @Override
            public void closeAction() {
                paymentCallback.onCompleted(false);
            }

            @Override
            public boolean redirectCallback(String url) {
                // Both payment-ending URLs return false and every other URL returns true;
                // WebController decides what that boolean controls.
                if (url.contains("success.aspx")) {
                    paymentCallback.onCompleted(true);
                    return false;
                } else if (url.contains("fail.aspx")) {
                    paymentCallback.onFailure(Settings.getLocalization().getPayments().getDialog().getConfirmError());
                    return false;
                }
                return true;
            }

            @Override
            public void errorCallback(String error) {
                paymentCallback.onFailure(error);
            }
        });


        paymentNetwork.initPayment(payment, new ResponseListener.Standard(context,
                response -> startIyzico(response.body().toString())));
    }

    void startIyzico(String text){
        InitResponse initResponse = new GsonBuilder()
                .create().fromJson(text, InitResponse.class);

        // An empty container div with this id and class is placed before the content the server
        // returned, and the combined HTML is shown.
        String content = "<div id=\"iyzipay-checkout-form\" class=\"responsive\"></div>" + initResponse.content;
        webController.show(content);

    }

}
