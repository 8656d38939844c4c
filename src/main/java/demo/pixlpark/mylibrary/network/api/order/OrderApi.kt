/*
 * Retrofit endpoints that cancel, list and create orders. Each returns an RxJava Observable and
 * takes its target URL per call through @Url rather than a fixed path.
 */
package demo.pixlpark.mylibrary.network.api.order

import demo.pixlpark.mylibrary.models.orders.CancelResponse
import demo.pixlpark.mylibrary.models.orders.CreationOrderResponse
import demo.pixlpark.mylibrary.models.orders.Order
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData
import demo.pixlpark.mylibrary.network.ClientAPI
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface OrderApi {

    /**
     * Cancellation is a POST with no body, so the order to cancel has to be encoded in the URL
     * itself.
     */
    @POST
    fun cancelOrder(@Url url: String): Observable<CancelResponse>

    @GET
    fun getOrders(@Url url: String): Observable<List<Order>>

    @POST
    fun createOrder(@Url url: String, @Body orderCreationData: OrderCreationData): Observable<CreationOrderResponse>


    companion object {
        fun service(): OrderApi =
            ClientAPI.getRetrofitClient()
                .create(OrderApi::class.java)
    }

}
