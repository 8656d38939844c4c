/*
 * Retrofit interface for YandexKassa payments: a GET to the init URL starts a payment, and a
 * bodiless POST to the process URL processes it.
 */
package demo.pixlpark.mylibrary.network.api.paymentApi;

import demo.pixlpark.mylibrary.models.payments.YandexKassa.InitResponse;
import demo.pixlpark.mylibrary.models.payments.YandexKassa.ProcessResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface  YandexKassaAPI {
    @GET
    Call<InitResponse> initPayment(@Url String initUrl);

    @POST
    Call<ProcessResponse> processPayment(@Url String processUrl);
}
