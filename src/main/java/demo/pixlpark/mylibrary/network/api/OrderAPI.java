/*
 * Retrofit interface for orders, each call aimed at a URL the caller builds. GET lists orders and
 * POST creates one from a body. Cancelling or duplicating an order is a POST with no body, and
 * creating and duplicating decode to the same response type.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.orders.CancelResponse;
import demo.pixlpark.mylibrary.models.orders.CreationOrderResponse;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OrderAPI {
    @GET Call<List<Order>> getOrders(@Url String url);

    @POST Call<CreationOrderResponse> createOrder(@Url String id, @Body OrderCreationData orderCreationData);

    @POST Call<CancelResponse> cancelOrder(@Url String url);

    @POST Call<CreationOrderResponse> duplicateOrder(@Url String url);
}
