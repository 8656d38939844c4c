/*
 * Deprecated Retrofit interface that reads the shipping options list by GET from a caller-given
 * URL.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.shipping.Shipping;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

@Deprecated
public interface ShippingAPI {
    @GET Call<List<Shipping>> getShippings(@Url String shippingUrl);
}
