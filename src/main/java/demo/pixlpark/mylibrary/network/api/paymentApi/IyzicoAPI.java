/*
 * Retrofit interface that starts an Iyzico payment by GET to a caller-given URL.
 */
package demo.pixlpark.mylibrary.network.api.paymentApi;

import demo.pixlpark.mylibrary.models.payments.Iyzico.InitResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface IyzicoAPI {
    @GET
    Call<InitResponse> initPayment (@Url String url);
}
