/*
 * Creates orders through OrderApi. createOrder reads the current city from the Settings singleton
 * and builds a relative path that holds the city id, with both token values as query parameters.
 * It then passes that path and the order data to the API.
 */
package demo.pixlpark.mylibrary.network.repository.order

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData
import demo.pixlpark.mylibrary.models.orders.CreationOrderResponse
import demo.pixlpark.mylibrary.network.api.order.OrderApi
import demo.pixlpark.mylibrary.network.repository.token.Token

import io.reactivex.rxjava3.core.Observable

class OrdersRepository(val service: OrderApi) {


    // Создание заказа
    fun createOrder(
        token: Token,
        orderCreationData: OrderCreationData
    ): Observable<CreationOrderResponse> {
        // With no city selected, the id falls back to -1, so the path becomes
        // /frontends/-1/orders/create.
        val cityId = Settings.getInstance().city?.id ?: -1
        val url = "/frontends/" + cityId + "/orders/create?appToken=" + token.appToken?.appToken+
                "&userToken=" + token.userToken?.userToken
        return service.createOrder(url , orderCreationData)
    }
}
