/*
 * Retrofit interface for the shopping cart, each call aimed at a URL the caller passes. A cart is
 * created from either photo or document data, and both yield the same creation response. A cart
 * can also be read, priced by POSTing shipping price data, and removed.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.docs_photos.document.DocSendedData;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoSendedData;
import demo.pixlpark.mylibrary.models.shipping.ShippingPrice;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarRemovingResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartCreationResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShoppingCartAPI {
    @POST
    Call<ShoppingCartCreationResponse> createPhotoCart(@Url String id, @Body PhotoSendedData data);

    @POST
    Call<ShoppingCartCreationResponse> createFileCart(@Url String id, @Body DocSendedData data);

    @GET
    Call<ShoppingCartResponse> getCart(@Url String url);

    @POST
    Call<Prices> getPrices(@Url String pricesUrl,@Body ShippingPrice shippingPrice);

    /**
     * There are two removal calls: this one POSTs and decodes a full cart response, while
     * removeCart uses HTTP DELETE and its own response type.
     */
    @POST Call<ShoppingCartResponse> deleteCart(@Url String url);

    @DELETE Call<ShoppingCarRemovingResponse> removeCart(@Url String id);


}
