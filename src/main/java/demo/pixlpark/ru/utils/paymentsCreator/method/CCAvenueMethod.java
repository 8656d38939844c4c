/*
 * Pays through the CCAvenue library. pay sends the init request, and start converts the reply into
 * an InitCCAvenue and launches CCAvenueActivity with its access code, merchant, invoice, currency,
 * amount, redirect and cancel URLs and a fixed gateway base address. The outcome arrives later
 * through checkActivityResult, which maps result codes onto the PaymentCallback that pay stored.
 * For that reason pay has to run before checkActivityResult.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method;

import android.app.Activity;
import android.content.Intent;

import com.avenues.lib.CCAvenueActivity;
import com.avenues.lib.CCAvenueParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.models.payments.ccavenue.InitCCAvenue;
import demo.pixlpark.mylibrary.network.PaymentNetwork;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.ui.fragments.orders.OrderCallback;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod;

import retrofit2.Response;

public class CCAvenueMethod extends PaymentMethod {

    public CCAvenueMethod(Payment payment) {
        super(payment);
    }

    @Override
    public void pay(Activity context, PaymentCallback paymentCallback) {
        this.context = context;
        this.paymentCallback = paymentCallback;

        // A fresh PaymentNetwork is made on each call, and only a success handler is passed.
        PaymentNetwork  paymentNetwork = new PaymentNetwork(context);

        paymentNetwork.initPayment(payment, new ResponseListener.Standard(context,
                this::start));
    }

    private void start(Response response) {
        // The body is cast to JsonElement; a body of any other type throws ClassCastException
        // here.
        InitCCAvenue initCCAvenue = new Gson().fromJson((JsonElement) response.body(), InitCCAvenue.class);

        CCAvenueParams.Data data = new CCAvenueParams.Data(
                initCCAvenue.getAccessCode(),
                initCCAvenue.getMerchantId(),
                initCCAvenue.getInvoiceId(),
                initCCAvenue.getCurrency(),
                initCCAvenue.getAmount().toString(),
                initCCAvenue.getRedirectUrl(),
                initCCAvenue.getCancelUrl(),
                "https://secure.ccavenue.com/");

        CCAvenueActivity.start(context,data);

    }



    @Override
    public void checkActivityResult(int requestCode, int resultCode, Intent data, OrderCallback orderCallback) {

        // Results for other request codes are ignored, so results from other activities are not
        // taken as payment outcomes.
        if (requestCode != CCAvenueActivity.REQUEST_CODE)
            return;

        // OK completes with true, ERROR fails with the library's message extra, and PROCESS
        // completes with false. Any other result code reports nothing.
        if (resultCode == CCAvenueActivity.RESULT_OK) {
            paymentCallback.onCompleted(true);
        }else if (resultCode == CCAvenueActivity.RESULT_ERROR){
            paymentCallback.onFailure(data.getStringExtra(CCAvenueActivity.EXTRA_MESSAGE));
        }else if (resultCode == CCAvenueActivity.RESULT_PROCESS){
            paymentCallback.onCompleted(false);
        }
    }

}
