/*
 * Retrofit endpoints that start and process a payment, with URLs supplied per call and the
 * implementation built by service() from the shared Retrofit client.
 */
package demo.pixlpark.mylibrary.network.api.paymentApi

import demo.pixlpark.mylibrary.models.payments.YandexKassa.ProcessResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentApi {

    /**
     * Typed as Any, so the response body is not mapped to a model class.
     */
    @GET
    fun initPayment(@Url url: String): Observable<Any>

    @POST
    fun processPayment(@Url url: String): Observable<ProcessResponse>

    companion object {
        fun service(): PaymentApi {
            return ClientAPI.getRetrofitClient().create(PaymentApi::class.java)
        }
    }

}
