/*
 * Retrofit interface for Assist payments: a GET starts the payment and a bodiless POST processes
 * it, decoding a response type from the YandexKassa models.
 */
package demo.pixlpark.mylibrary.network.api.paymentApi;

import demo.pixlpark.mylibrary.models.payments.Assist.InitResponse;
import demo.pixlpark.mylibrary.models.payments.YandexKassa.ProcessResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AssistAPI {
    @GET Call<InitResponse> initPayment(@Url String url);

    @POST Call<ProcessResponse> processPayment (@Url String url);
}
