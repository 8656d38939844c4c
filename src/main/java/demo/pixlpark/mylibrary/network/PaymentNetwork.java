package demo.pixlpark.mylibrary.network;

import android.content.Context;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.network.api.paymentApi.PaymentApi;
import demo.pixlpark.mylibrary.network.errors.ErrorController;
import demo.pixlpark.mylibrary.network.repository.payment.PaymentProvider;
import demo.pixlpark.mylibrary.network.repository.payment.PaymentRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Callback style access to the payment init and process calls. The listener gets, on the main
 * thread, a Response whose body is the server's JSON as a JsonElement, so body().toString() is
 * the JSON text. Server errors go to onErrorResponse, transport failures to onFailure.
 */
public class PaymentNetwork {

    public PaymentNetwork(Context context) {
    }

    public void initPayment(Payment payment, ResponseListener listener) {
        send(TokenController.INSTANCE.tokenObservable(false, false)
                .flatMap(token -> repository().initPayment(payment, token)), listener);
    }

    public void processPayment(Payment payment, ResponseListener listener) {
        send(TokenController.INSTANCE.tokenObservable(false, false)
                .flatMap(token -> repository().processPayment(payment, token)), listener);
    }

    private PaymentRepository repository() {
        return PaymentProvider.INSTANCE.provideRepository(PaymentApi.Companion.service());
    }

    private void send(Observable<?> request, ResponseListener listener) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> listener.onSuccessfulResponse(Response.success(new Gson().toJsonTree(body))),
                        e -> {
                            e.printStackTrace();
                            if (e instanceof HttpException)
                                listener.onErrorResponse(ErrorController.Companion.getErrorResponse(e));
                            else
                                listener.onFailure();
                        });
    }
}
