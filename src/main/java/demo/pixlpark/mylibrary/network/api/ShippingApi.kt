/*
 * Retrofit endpoints for shipping: a GET that lists shipping options and a POST that sends an
 * address request. Each takes its full target URL per call through @Url.
 */
package demo.pixlpark.mylibrary.network.api

import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressRequest
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ShippingApi {

    @GET
    fun getShippings(@Url uri:String): Observable<List<Shipping>>

    /**
     * Despite its get name this is a POST, because the request object must travel as the body.
     */
    @POST
    fun getShippingAddresses(@Url uri:String, @Body shippingAddressRequest: ShippingAddressRequest): Observable<ShippingAddressResponse>

    companion object {
        fun service(): ShippingApi = ClientAPI.getRetrofitClient().create(ShippingApi::class.java)
    }

}
