/*
 * Builds a ShippingRepository around the given ShippingApi, passing the service through unchanged.
 */
package demo.pixlpark.mylibrary.network.repository.shipping

import demo.pixlpark.mylibrary.network.api.ShippingApi

object ShippingProvider {
    fun provideRepository(service: ShippingApi): ShippingRepository {
        return ShippingRepository(service)
    }
}
