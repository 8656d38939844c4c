/*
 * Runs one online payment for an order. It asks PaymentNetwork to initialise the payment, parses
 * the JSON reply into InitWayForPay and opens the returned URL in a WebController. The
 * WebController's listener reports the outcome to the PaymentCallback. A failed request shows a
 * timeout dialog: repeat restarts pay from scratch and cancel reports an uncompleted payment. pay
 * must run before startWayForPay, because it sets the lateinit webController and the callback
 * field that startWayForPay reads.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method

import android.app.Activity
import com.google.gson.GsonBuilder
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.CancelClickListener
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.payments.Payment
import demo.pixlpark.mylibrary.models.payments.wayforpay.InitWayForPay
import demo.pixlpark.mylibrary.network.PaymentNetwork
import demo.pixlpark.mylibrary.network.ResponseListener
import demo.pixlpark.ru.ui.custom.WebController
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod
import retrofit2.Response

class WayForPayMethod(payment: Payment) : PaymentMethod(payment) {
    private lateinit var webController: WebController
    private lateinit var paymentNetwork: PaymentNetwork

    override fun pay(context: Activity, paymentCallback: PaymentCallback?) {
        paymentNetwork = PaymentNetwork(context)
        this.paymentCallback = paymentCallback

        // The localized title and the order number are joined as they are, with no separator
        // added.
        val title = Settings.getLocalization().orders.item.title + payment.order.number
        val listener = object : WebController.Listener {
            override fun closeAction() {
                paymentCallback?.onCompleted(false)
            }

            // Substring checks decide the outcome. A URL containing "success.aspx" reports
            // completion, one containing "fail.aspx" reports the localized confirmError, and both
            // return false. Every other URL returns true.
            override fun redirectCallback(url: String): Boolean {
                return if (url.contains("success.aspx")) {
                    paymentCallback?.onCompleted(true)
                    false
                } else if (url.contains("fail.aspx")) {
                    paymentCallback?.onFailure(Settings.getLocalization().payments.dialog.confirmError)
                    false
                } else {
                    true
                }
            }

            override fun errorCallback(error: String) {
                paymentCallback?.onFailure(error)
            }
        }

        webController = WebController(context, title, listener)

        val showDialog = {
            val localization = Settings.getLocalization()
            Dialoger.show(context, localization.errors.titleTimeOut,
                    localization.errors.messageTimeOut,
                    localization.errors.repeatButton,
                    localization.errors.cancelButton, false, object : OkClickListener {
                override fun clickOK() {
                    // Repeat calls pay again, which builds a new PaymentNetwork and WebController
                    // and sends a fresh init request.
                    pay(context, paymentCallback)
                }
            },
                    object : CancelClickListener {
                        override fun clickCancel() {
                            paymentCallback!!.onCompleted(false)
                        }
                    })
        }

        // The action passes the body's toString as JSON text to startWayForPay; the last argument
        // opens the retry dialog built above.
        val responseListener: ResponseListener = ResponseListener.Standard(context, object : ResponseListener.Standard.ActionListener {
            override fun action(response: Response<*>) {
                startWayForPay(response.body().toString())
            }
        }, null, ResponseListener.Standard.VoidListener { showDialog() })

        paymentNetwork.initPayment(payment, responseListener)
    }

    private fun startWayForPay(response: String) {
        val gson = GsonBuilder().create()
        val pay = gson.fromJson(response, InitWayForPay::class.java)

        // A non-null error ends the flow through onFailure with that message, and only an
        // error-free reply opens the payment page.
        if (pay.error != null) {
            paymentCallback.onFailure(pay.error)
        } else {
            webController.showByUrl(pay.url)
        }
    }
}
