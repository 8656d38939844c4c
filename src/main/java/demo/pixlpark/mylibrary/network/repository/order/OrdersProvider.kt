/*
 * Builds an OrdersRepository around a given OrderApi, making a new instance on every call.
 */
package demo.pixlpark.mylibrary.network.repository.order

import demo.pixlpark.mylibrary.network.api.order.OrderApi

object OrdersProvider {

    fun provideRepository(service: OrderApi): OrdersRepository {
        return OrdersRepository(service)
    }

}
