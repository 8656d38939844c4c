/*
 * Creates a new ShoppingCartRepository wrapping the supplied ShoppingCartApi on each call.
 */
package demo.pixlpark.mylibrary.network.repository.shoppingCart

import demo.pixlpark.mylibrary.network.api.shoppingCart.ShoppingCartApi

object ShoppingCartProvider {
    fun provideRepository(service: ShoppingCartApi): ShoppingCartRepository {
        return ShoppingCartRepository(service)
    }
}
