/*
 * Builds relative request URLs for the shipping methods and shipping addresses of the city
 * selected in Settings. It logs each URL and hands it to ShippingApi, returning the service's
 * Observable unchanged. Both tokens are appended as query parameters.
 */
package demo.pixlpark.mylibrary.network.repository.shipping

import android.util.Log

import com.google.gson.GsonBuilder

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressRequest
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import demo.pixlpark.mylibrary.network.api.ShippingApi
import demo.pixlpark.mylibrary.network.repository.token.Token

import io.reactivex.rxjava3.core.Observable

class ShippingRepository(val service: ShippingApi) {

    fun getShippings(token: Token?): Observable<List<Shipping>> {
        // With no city selected, the id falls back to -1, giving /frontends/-1/shippings.
        val path = "/frontends/${Settings.getInstance().city.let { if (it != null) it.id else -1 }}/shippings"
        // A null token, or a null inner token, prints as the text null in the query string.
        val url = "$path?userToken=${token?.userToken?.userToken}&appToken=${token?.appToken?.appToken}"
        // Tokens are kept out of the log
        Log.d(ShippingRepository::class.simpleName,"getShippings request url ${ClientAPI.getBaseUrl() + path}")
        return service.getShippings(url)
    }

    fun getShippingAddresses(
        token: Token?, shippingId: Int, shippingAddressRequest: ShippingAddressRequest
    ): Observable<ShippingAddressResponse> {
        // The getByCoordinates endpoint is used only when both latitude and longitude are set. If
        // either is null, the plain addresses path is used.
        val requestMethod = if ((shippingAddressRequest.latitude != null && shippingAddressRequest.longitude != null)) "/getByCoordinates"
                            else ""
        val path =
            "/frontends/${Settings.getInstance().city.let { if (it != null) it.id else -1 }}/shippings/${shippingId}/addresses${requestMethod}"
        val url = "$path?userToken=${token?.userToken?.userToken}&appToken=${token?.appToken?.appToken}"
        // Tokens are kept out of the log
        Log.d(ShippingRepository::class.simpleName,"getShippingAddresses request url ${ClientAPI.getBaseUrl() + path}")
        // The request object is serialized with Gson only for this log line. The object itself
        // goes to the service.
        Log.d(ShippingRepository::class.simpleName,"getShippingAddresses body ${GsonBuilder().setPrettyPrinting().create().toJson(shippingAddressRequest)}")
        return service.getShippingAddresses(url, shippingAddressRequest)
    }
}
