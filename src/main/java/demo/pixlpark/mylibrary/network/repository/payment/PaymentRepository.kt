/*
 * Builds payment request paths and hands them to PaymentApi: initPayment starts a payment, and
 * processPayment asks for a payment link. Both paths have the same shape: the city id from
 * Settings (or -1), the payment type's title as a path segment, then appToken, userToken and
 * orderid query parameters. processPayment can also append extra text carried by the payment. Both
 * methods log only the base URL and the part of the path before the query string.
 */
package demo.pixlpark.mylibrary.network.repository.payment

import android.util.Log

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.payments.Payment
import demo.pixlpark.mylibrary.models.payments.YandexKassa.ProcessResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import demo.pixlpark.mylibrary.network.api.paymentApi.PaymentApi
import demo.pixlpark.mylibrary.network.repository.token.Token

import io.reactivex.rxjava3.core.Observable

class PaymentRepository(val service: PaymentApi) {

    val logTag = PaymentRepository::class.simpleName

    // Инициализация платежа
    fun initPayment(payment: Payment, token: Token? = null): Observable<Any> {
        val cityId = Settings.getInstance().city?.id ?: -1
        val url = "/frontends/" + cityId + "/payments/" + payment.paymentType.title + "/init" +
                "?appToken=" + token?.appToken?.appToken + "&userToken=" + token?.userToken?.userToken +
                "&orderid=" + payment.order.id
        // Токены не попадают в лог
        Log.d(logTag, "initPayment url " + ClientAPI.getBaseUrl() + url.substringBefore("?"))
        return service.initPayment(url)
    }

    // Запрос на формирование ссылки для оплаты!
    fun processPayment(payment: Payment, token: Token? = null): Observable<ProcessResponse> {
        // A null addedUrl becomes empty; otherwise it is appended right after the order id, with
        // no separator added.
        val addedUrl = payment.addedUrl?: ""
        val cityId = Settings.getInstance().city?.id ?: -1
        val url = "/frontends/" + cityId + "/payments/" + payment.paymentType.title + "/process" +
                "?appToken=" + token?.appToken?.appToken + "&userToken=" + token?.userToken?.userToken +
                "&orderid=" + payment.order.id + addedUrl
        // As in initPayment, cutting at the first question mark keeps the tokens and the order id
        // out of the log.
        Log.d(logTag, "processPayment url " + ClientAPI.getBaseUrl() + url.substringBefore("?"))
        return service.processPayment(url)
    }

}
