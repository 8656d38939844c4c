/*
 * Requests the shopping cart for the city selected in Settings through ShoppingCartApi. The URL is
 * built from the city id and both tokens.
 */
package demo.pixlpark.mylibrary.network.repository.shoppingCart

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse
import demo.pixlpark.mylibrary.network.api.shoppingCart.ShoppingCartApi
import demo.pixlpark.mylibrary.network.repository.token.Token

import io.reactivex.rxjava3.core.Observable

class ShoppingCartRepository(val service: ShoppingCartApi) {

    val logTag = ShoppingCartRepository::class.simpleName

    fun requestShoppingCart(token: Token) : Observable<ShoppingCartResponse> {
        // The city id falls back to -1 when none is set. The token itself is non-null, but a null
        // inner token prints as null.
        val url = "/frontends/${Settings.getInstance().city?.id ?: -1}/cart/?userToken=${token.userToken?.userToken}&appToken=${token.appToken?.appToken}"
        return service.getCart(url)
    }

}
