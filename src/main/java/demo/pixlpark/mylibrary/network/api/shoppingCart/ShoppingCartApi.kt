/*
 * Retrofit endpoints for shopping carts: delete, fetch, price calculation and cart creation from
 * either documents or photos. Each method takes its full URL via @Url and returns an RxJava
 * Observable, and service() builds the implementation from ClientAPI's shared Retrofit client.
 */
package demo.pixlpark.mylibrary.network.api.shoppingCart

import demo.pixlpark.mylibrary.models.docs_photos.document.DocSendedData
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoSendedData
import demo.pixlpark.mylibrary.models.shipping.ShippingPrice
import demo.pixlpark.mylibrary.models.shoppingCart.Prices
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarRemovingResponse
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartCreationResponse
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ShoppingCartApi {

    @DELETE
    fun removeCart(@Url url: String): Observable<ShoppingCarRemovingResponse>

    @GET
    fun getCart(@Url url: String): Observable<ShoppingCartResponse>

    /**
     * Prices are fetched by POST because the ShippingPrice selection travels as the request body.
     */
    @POST
    fun getPrices(@Url url: String, @Body shipping: ShippingPrice): Observable<Prices>

    /**
     * The two create methods differ only in their body type, DocSendedData or PhotoSendedData, and
     * both yield a ShoppingCartCreationResponse.
     */
    @POST
    fun createFileCart(
        @Url url: String,
        @Body sendedData: DocSendedData
    ): Observable<ShoppingCartCreationResponse>

    @POST
    fun createPhotoCart(
        @Url url: String,
        @Body sendedData: PhotoSendedData
    ): Observable<ShoppingCartCreationResponse>


    companion object {
        fun service(): ShoppingCartApi =
            ClientAPI.getRetrofitClient().create(ShoppingCartApi::class.java)
    }

}
