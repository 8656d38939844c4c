/*
 * Fetches a Stripe init response as a plain Retrofit Call, which the caller executes or enqueues
 * itself.
 */
package demo.pixlpark.mylibrary.network.api.paymentApi

import demo.pixlpark.mylibrary.models.payments.stripe.StripeInitResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface StripeAPI {
    @GET
    fun initPayment(@Url url: String): Call<StripeInitResponse>
}
