/*
 * Runs a Stripe card payment for one order. pay stores the activity and callback, refreshes the
 * app and user tokens, and then asks the payment repository to initialise the payment.
 * StripeInitResponse reads the publishable key, secret key and invoice id from that reply, and
 * these set up Stripe and a bottom-sheet card form. The pay button attaches order and invoice
 * metadata, builds card params and confirms the payment intent with a Stripe instance that
 * stripe() exposes. The context, callback and dialog fields are shared by every step, so pay must
 * run first; token, init and cancellation failures reach the callback's onFailure.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.LinkedTreeMap
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardInputWidget

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.payments.Payment
import demo.pixlpark.mylibrary.models.payments.stripe.StripeInitResponse
import demo.pixlpark.mylibrary.models.profile.UserProfile
import demo.pixlpark.mylibrary.network.TokenController
import demo.pixlpark.mylibrary.network.api.paymentApi.PaymentApi
import demo.pixlpark.mylibrary.network.errors.ErrorController
import demo.pixlpark.mylibrary.network.repository.payment.PaymentProvider
import demo.pixlpark.mylibrary.network.repository.payment.PaymentRepository
import demo.pixlpark.mylibrary.network.repository.token.Token
import demo.pixlpark.ru.R
import demo.pixlpark.ru.utils.colorUtils.ColorConverter
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod
import demo.pixlpark.ru.utils.paymentsCreator.StripeInterface

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class PaymentStripeMethod(payment: Payment) : PaymentMethod(payment), StripeInterface {

    companion object {
        private val LOG_TAG = PaymentStripeMethod::class.java.simpleName
    }

    /**
     * Replaced each time the card form is built, and referenced by the button and cancel listeners
     * created with it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Null until the pay button confirms a payment, and still null then if the context or its
     * application context was null.
     */
    private var stripe: Stripe? = null
    /**
     * Read in pay; within this class it is used only by toString.
     */
    private var userProfile: UserProfile? = null
    val TAG = this::class.java.simpleName


    /**
     * Overwrites any context and callback from an earlier call, so only the latest caller gets
     * results.
     */
    override fun pay(context: Activity?, paymentCallback: PaymentCallback) {
        this.context = context
        this.paymentCallback = paymentCallback
        val settings = Settings.getInstance()
        userProfile = settings.userProfile
        buildTokensAndInitPayment()
    }

    private fun buildTokensAndInitPayment() {
        // Gets the app token first and derives the user token from it, combined into one Token;
        // onNext stores it through updateTokens before initPayment issues its own token request.
        TokenController.appTokenObservable(false)
                .flatMap { token ->
                    TokenController.createTokenObserVable(
                            token,
                            TokenController.userTokenObservable(token, false)
                    )
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<Token>() {

                    override fun onNext(t: Token) {
                        Log.d(TAG, "pay apptoken next $t")
                        TokenController.updateTokens(t)
                        initPayment()
                    }

                    override fun onComplete() {

                    }

                    // A token failure ends the flow here, so the card form is never shown.
                    override fun onError(e: Throwable) {
                        val errorResponse = ErrorController.getErrorResponse(e)
                        Log.d(TAG, "pay apptoken error $errorResponse")
                        e.printStackTrace()
                        paymentCallback?.onFailure(errorResponse.error)
                    }
                })
    }

    private fun tokenObservable(
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    )
            : Observable<Token> =
            TokenController.tokenObservable(isRequestNewAppToken, isRequestNewUserToken)

    /**
     * Also called from the OK button of the incorrect-data dialog, which repeats the whole init
     * request rather than reusing the earlier response.
     */
    internal fun initPayment() {
        this.tokenObservable()
                .flatMap { token ->
                    initPaymentObservable(token)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(LOG_TAG, "stripeInitResponse + $it")
                    // The repository returns Any, and Gson turns a JSON object into a
                    // LinkedTreeMap, so this cast expects the raw parsed body.
                    val response = StripeInitResponse(it as LinkedTreeMap<String, Any>)
                    Log.d(LOG_TAG, "stripeInitResponse + $response")
                    // observeOn has already moved onto the main thread, so runOnUiThread runs at
                    // once; with a null context the form is never shown and the callback gets
                    // nothing.
                    context?.runOnUiThread {
                        initPaymentConfigAndShowStripeDialog(response)
                    }

                }, {
                    it.printStackTrace()
                    val errorResponse = ErrorController.getErrorResponse(it)
                    Log.d(TAG, "stripe pay error $errorResponse")
                    paymentCallback?.onFailure(errorResponse.error)
                })
    }

    private fun initPaymentObservable(token: Token): Observable<Any> {
        val repository: PaymentRepository = PaymentProvider.provideRepository(PaymentApi.service())
        return repository.initPayment(this.payment, token)
    }

    /**
     * The key must be registered before the form appears, because buildStripeAndConfirmPayment
     * reads it back through PaymentConfiguration.getInstance.
     */
    internal fun initPaymentConfigAndShowStripeDialog(response: StripeInitResponse) {
        context?.let {
            PaymentConfiguration.init(
                    it,
                    response.publishKey
            )
        }
        buildAndShowStripeDialog(response)
    }

    private fun buildAndShowStripeDialog(stripeInitResponse: StripeInitResponse) {
        bottomSheetDialog = context?.let {
            BottomSheetDialog(it)
        }
        bottomSheetDialog?.setContentView(R.layout.payment_stripe_layout)
        // This fires on any cancel, including the cancel() the pay button issues for invalid card data.
        bottomSheetDialog?.setOnCancelListener {
            paymentCallback?.onFailure(null)
        }
        val cardInputWidget =
                bottomSheetDialog?.findViewById<CardInputWidget>(R.id.card_input_widget)
        // If the layout has no card widget, no dialog is shown and the callback is never notified.
        if (cardInputWidget != null) {
            cardInputWidget.postalCodeEnabled = false
            val payButton = bottomSheetDialog?.findViewById<Button>(R.id.payButton)
            payButton?.setOnClickListener {
                // Metadata is applied before the params are read from the widget.
                addMetaData(stripeInitResponse, cardInputWidget)
                val params = cardInputWidget.paymentMethodCreateParams
                // CardInputWidget returns null params when the card data is incomplete or invalid.
                if (params != null) {
                    buildStripeAndConfirmPayment(stripeInitResponse, params)
                    // dismiss, unlike cancel, does not fire the cancel listener, so a submitted
                    // payment is not reported as a failure.
                    bottomSheetDialog?.dismiss()
                } else {
                    // Both run in this path: cancel reports onFailure(null), and the error
                    // dialog's OK may then restart the payment, so the callback can hear from this
                    // flow again after a failure.
                    showIncorrectDataDialog()
                    bottomSheetDialog?.cancel()
                }
            }
            // Runs only after the widget is found, because it fills the views of the dialog that
            // was just inflated.
            setLocalization()
            setPayButtonColor(payButton = payButton)


            // Shows the keyboard when the card widget gains focus and hides it when focus leaves.
            cardInputWidget.setOnFocusChangeListener { chw, hashfocus ->
                if (hashfocus) {
                    showKeyboard()
                } else {
                    hideKeyboard(chw)
                }
            }
            bottomSheetDialog?.show()
        }

    }

    private fun setPayButtonColor(payButton: Button?) {
        val settings = Settings.getInstance()
        val configuration = settings.configuration
        val colors = configuration.colors
        val filledInStr = colors.filled
        // The configured fill color tints the button's existing background instead of replacing
        // it.
        val filledIn = ColorConverter.convertFromString(filledInStr)
        payButton?.background?.setTint(filledIn)
    }

    private fun showKeyboard() {
        val methodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        methodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setLocalization() {
        val localization = Settings.getLocalization()
        val paymentsLoc = localization.payments

        val stripeLayoutTitle =
                bottomSheetDialog?.findViewById<TextView>(R.id.stripe_title_price_tv)
        stripeLayoutTitle?.text = paymentsLoc.dialog.title

        val stripeLayoutLabel =
                bottomSheetDialog?.findViewById<TextView>(R.id.stripe_price_label_tv)
        stripeLayoutLabel?.text = paymentsLoc.amountToPay

        val stripeAmount = bottomSheetDialog?.findViewById<TextView>(R.id.stripe_price_tv)
        // The amount is shown exactly as the order's price string holds it, with no formatting
        // here.
        stripeAmount?.text = payment.order.prices.amountToPay

        val ordersLoc = localization.orders

        val stripeLayoutButtonPay = bottomSheetDialog?.findViewById<Button>(R.id.payButton)
        stripeLayoutButtonPay?.text = ordersLoc.payButton

    }

    /**
     * Writes the metadata into the widget's card builder.
     */
    private fun addMetaData(
            stripeInitResponse: StripeInitResponse,
            cardInputWidget: CardInputWidget?
    ) {
        val mdMap = getMetaData(stripeInitResponse)
        cardInputWidget?.cardBuilder?.metadata(mdMap)
    }

    private fun getMetaData(stripeInitResponse: StripeInitResponse): MutableMap<String, String> {
        val mdMap = mutableMapOf<String, String>()
        // Converting through toInt gives a whole-number string, so a floating id such as 42.0 is
        // sent as "42".
        mdMap["order_id"] = payment.order.id.toInt().toString()
        mdMap["invoice_id"] = stripeInitResponse.invoiceId.toString()
        return mdMap

    }

    private fun buildStripeAndConfirmPayment(
            stripeInitResponse: StripeInitResponse,
            params: PaymentMethodCreateParams
    ) {
        val appContext = context?.applicationContext
        // Built with the application context and the key that initPaymentConfigAndShowStripeDialog
        // registered.
        stripe = if (context != null && appContext != null) {
            Stripe(
                    appContext,
                    PaymentConfiguration
                            .getInstance(context!!)
                            .publishableKey
            )
        } else null

        // The secret key from the init response links this confirmation to the payment intent
        // created on the server.
        val confirmParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                        params,
                        stripeInitResponse.secretKey
                )
        // Tells the callback that the payment is waiting before the confirmation starts.
        paymentCallback?.onWaiting(3, null)
        context?.let {
            // Starts Stripe's confirmation from the activity; this class does not handle the
            // outcome itself.
            stripe?.confirmPayment(it, confirmParams)
        }
    }

    private fun showIncorrectDataDialog() {
        val localization = Settings.getLocalization()

        val stringNull = null
        // Falls back to built-in English text when the localized bad-input message is empty; OK
        // restarts the payment through initPayment.
        Dialoger.show(
                context,
                localization.errors?.caption,
                localization.errors?.badInput
                        .let { if (TextUtils.isEmpty(it)) "Check the correctness of the entered data" else it },
                localization.errors.okButton,
                stringNull,
                true,
                OkClickListener { initPayment() },
                null
        )
    }


    /**
     * Lets the caller reach the instance that started the confirmation, or null if none was built.
     */
    override fun stripe(): Stripe? {
        return stripe
    }

    /**
     * Includes the context and callback, so the output depends on their own toString.
     */
    override fun toString(): String {
        return StringBuffer("PaymentStripeMethod{")
                .append("payment=").append(payment)
                .append(", context=").append(context)
                .append(", paymentCallback=").append(paymentCallback)
                .append(", userProfile=").append(userProfile)
                .append('}')
                .toString()
    }

}
