/*
 * Runs a bonus-balance payment for one order in two network steps, with a confirmation bottom
 * sheet between them. pay stores the activity and callback, loads the localized dialog texts and
 * starts the first step. That step gets a token, calls the repository's initPayment and then
 * builds a sheet showing the bonus amount, the total balance and the remainder. The pay button
 * dismisses the sheet and runs processPayment with a new token. The result goes to the callback as
 * completed, not completed or failure, and cancelling the sheet reports not completed.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.LinkedTreeMap

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.config.localization.payment.Dialog
import demo.pixlpark.mylibrary.models.payments.Payment
import demo.pixlpark.mylibrary.models.payments.YandexKassa.ProcessResponse
import demo.pixlpark.mylibrary.models.payments.card.PaymentCardsInitResponse
import demo.pixlpark.mylibrary.network.TokenController
import demo.pixlpark.mylibrary.network.api.paymentApi.PaymentApi
import demo.pixlpark.mylibrary.network.errors.ErrorController
import demo.pixlpark.mylibrary.network.repository.payment.PaymentProvider
import demo.pixlpark.mylibrary.network.repository.token.Token
import demo.pixlpark.ru.R
import demo.pixlpark.ru.utils.DecimalFormatter
import demo.pixlpark.ru.utils.colorUtils.ColorConverter
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal

/**
 * Бонусная оплата
 */
class PaymentCardsMethod constructor(payment: Payment) : PaymentMethod(payment) {
    private val logTag = PaymentCardsMethod::class.simpleName
    /**
     * Set only in pay. Every view builder reads it, so building views before pay throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentDialog: Dialog
    /**
     * Kept so startProcessPayment can dismiss the sheet. It stays null until the init response has
     * arrived and the sheet is built.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Both this and availablePrice are assigned only in the init success handler, before
     * showBonusBalance builds the views that read them.
     */
    private lateinit var userBalance: BigDecimal
    private lateinit var availablePrice: BigDecimal

    /**
     * Entry point. It must run before anything else, because the lateinit dialog texts are set
     * here before initPayment starts.
     */
    override fun pay(context: Activity?, paymentCallback: PaymentCallback) {
        this.context = context
        this.paymentCallback = paymentCallback
        paymentDialog = Settings.getLocalization().payments.dialog
        initPayment()
    }

    /* Шаг 1
    Инициализация платежа
    */
    private fun initPayment() {
        // Requests a new app token but keeps the user token. Work runs on the io scheduler and
        // results arrive on the main thread, so the sheet is created on the UI thread.
        tokenObservable(isRequestNewAppToken = true)
            .flatMap { t -> initPaymentObservable(t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                val response = PaymentCardsInitResponse(o as LinkedTreeMap<String, Any>)
                Log.d(logTag, "PaymentCartInitResponse + $response")
                // A missing amount becomes zero, and checkBonusValueAndSetPayBtnState then
                // disables the pay button.
                availablePrice = (response.availablePrice ?: BigDecimal.valueOf(0))
                userBalance = (response.userBalance ?: BigDecimal.valueOf(0))
                showBonusBalance()
            }, { e ->
                e.printStackTrace()
                // Failures from either the token request or the init call end here, and only the
                // error field reaches the callback.
                val errorResponse = ErrorController.getErrorResponse(e)
                paymentCallback?.onFailure(errorResponse.error)
            })
    }

    /**
     * Builds a new repository on each call. The untyped result is cast to Gson's LinkedTreeMap in
     * the subscriber, so it must be a JSON object.
     */
    private fun initPaymentObservable(token: Token): Observable<Any> {
        val api = PaymentApi.service()
        val repo = PaymentProvider.provideRepository(
            api
        )
        return repo.initPayment(payment, token)
    }

    /**
     * Same repository setup as the init step, but this one returns a typed ProcessResponse.
     */
    private fun processPaymentObservable(token: Token): Observable<ProcessResponse> {
        val api = PaymentApi.service()
        val repo = PaymentProvider.provideRepository(
            api
        )
        return repo.processPayment(payment, token)
    }

    /**
     * Public because the pay button's click listener calls it.
     */
    @SuppressLint("CheckResult")
    fun startProcessPayment() {
        // Dialog.dismiss() does not fire the cancel listener set in createBottomDialog, so
        // onCompleted(false) is not sent before onWaiting.
        bottomSheetDialog?.dismiss()
        // Waiting is reported before the token and process requests start, so the caller sees it
        // even if they fail.
        paymentCallback?.onWaiting(3, null)
        // Unlike the init step, this one keeps the app token and only passes false for the user
        // token flag.
        tokenObservable(true, false)
            .flatMap { t -> processPaymentObservable(t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.d(logTag, "PaymentCartInitResponse + $response")
                // A successful response is reported as completed. A false or null isSuccess
                // is reported as not completed.
                if (response.isSuccess == true)
                    paymentCallback?.onCompleted(response.isSuccess)
                else
                    paymentCallback?.onCompleted(false)
            }, { e ->
                e.printStackTrace()
                // Errors are reported through onFailure and never through onCompleted.
                val errorResponse = ErrorController.getErrorResponse(e)
                paymentCallback?.onFailure(errorResponse.error)
            })
    }

    /**
     * Показать баланс бонусов
     * */
    private fun showBonusBalance() {
        // Replaces any earlier reference with a new sheet.
        bottomSheetDialog = createBottomDialog()
        bottomSheetDialog?.show()
    }

    private fun createBottomDialog(): BottomSheetDialog? {
        // If context is null, the dialog stays null, so the listener, the content and show all do
        // nothing.
        val dialog = context?.let { BottomSheetDialog(it) }
        val viewLayout = initViews()
        // Fires when the user dismisses the sheet by back press or outside touch, but not on the
        // dismiss call in startProcessPayment.
        dialog?.setOnCancelListener {
            paymentCallback?.onCompleted(false)
        }
        dialog?.setContentView(viewLayout)
        return dialog
    }

    private fun initViews(): ConstraintLayout {
        // The layout root must be a ConstraintLayout, or the cast on the next line throws
        // ClassCastException.
        val view = View.inflate(context, R.layout.order_bonus_payment, null)
        val bottomBonusDialog = view as ConstraintLayout
        initDescriptionViews(bottomBonusDialog)
        initPriceViews(bottomBonusDialog)
        initPayButton(bottomBonusDialog)
        return bottomBonusDialog
    }

    /**
     * Создать view с суммами оплаты
     * */
    @SuppressLint("SetTextI18n")
    private fun initPriceViews(bottomBonusDialog: ConstraintLayout) {
        initPaidByBonusesViews(bottomBonusDialog)
        initAllBonusesViews(bottomBonusDialog)
        initRemainderViews(bottomBonusDialog)
    }

    /**
     * Создать view для суммы списываемой бонусами
     * */
    @SuppressLint("SetTextI18n")
    private fun initPaidByBonusesViews(bottomBonusDialog: ConstraintLayout) {
        // Falls back to the resource string when no localized text exists. A null context throws
        // at this point.
        val stringBonuses: String = paymentDialog.paidBonuses
            ?: context!!.getString(R.string.payByBonuses)
        bottomBonusDialog.findViewById<TextView>(R.id.payByBonus).text = stringBonuses
        bottomBonusDialog.findViewById<TextView>(R.id.payByBonusValue).text = priceToPay()
    }

    /**
     * возвращает доступную сумму(бонусов)
     * */
    private fun priceToPay(): String {
        // availablePrice is turned into text and parsed by getPriceFromString, the same parser
        // used on the order amount, before it is formatted.
        val string = availablePrice.toString()
        return DecimalFormatter.format(
            DecimalFormatter.getFormat(),
            DecimalFormatter.getPriceFromString(string)
        )
    }

    /**
     * Создать view с описанием доступных бонусов
     * */
    @SuppressLint("SetTextI18n")
    private fun initDescriptionViews(bottomBonusDialog: ConstraintLayout) {
        val title = bottomBonusDialog.findViewById<TextView>(R.id.bonusTitle)
        // The order number follows the localized title, separated by a space.
        title.text = "${paymentDialog.title} ${payment.order?.number}"
        val products = bottomBonusDialog.findViewById<TextView>(R.id.productsToPayBonus)
        products.text = payment.order?.title
    }

    /**
     *Создать view c бонусным балансом
     * */
    @SuppressLint("SetTextI18n")
    private fun initAllBonusesViews(bottomBonusDialog: ConstraintLayout) {
        // Uses the localized label if there is one, otherwise the resource string.
        bottomBonusDialog.findViewById<TextView>(R.id.BonusAmount).text =
            paymentDialog.totalBonuses
                ?: context?.getString(R.string.bonusAmount)
        bottomBonusDialog.findViewById<TextView>(R.id.BonusAmountValue).text =
            DecimalFormatter.format(DecimalFormatter.getFormat(), userBalance)
    }

    /**
     * Создать view с информацией об остатке после оплаты
     * */
    @SuppressLint("SetTextI18n")
    private fun initRemainderViews(bottomBonusDialog: ConstraintLayout) {
        val remainder = bottomBonusDialog.findViewById<TextView>(R.id.remainderTextView)
        remainder.text = paymentDialog.leftPaid ?: context!!.getString(R.string.bonus_pay_remainder)
        bottomBonusDialog.findViewById<TextView>(R.id.remainderValue).text =
            DecimalFormatter.format(
                DecimalFormatter.getFormat(),
                calculateRemainder()
            )
    }

    /**
     * Посчитать остаток после оплаты
     * */
    private fun calculateRemainder(): BigDecimal {
        // Example: amountToPay "500" with availablePrice 200 gives 300. With availablePrice 700
        // the result is -200, which is clamped to 0. A negative availablePrice skips the branch
        // and leaves 0.
        var amountToRemainder = BigDecimal(0)
        // With no spendable bonuses the remainder shows the full order amount.
        if (availablePrice >= BigDecimal(0)) {
            val priceToPay = payment.order.prices.amountToPay
            val formatedPrice = DecimalFormatter.getPriceFromString(priceToPay)

            amountToRemainder = formatedPrice.minus(availablePrice)
            if (amountToRemainder < BigDecimal(0))
                amountToRemainder = BigDecimal(0)
        }
        return amountToRemainder
    }

    /**
     * Создать кнопку для платежа
     * */
    @SuppressLint("SetTextI18n")
    private fun initPayButton(bottomBonusDialog: ConstraintLayout) {
        // Sets the label and enabled state before the listener is attached. A disabled button
        // never calls startProcessPayment.
        val payButton = bottomBonusDialog.findViewById<Button>(R.id.payButton)
        setPayButtonStateAndLocalization(payButton)
        payButton.setOnClickListener {
            startProcessPayment()
        }
    }

    /*
    Выставляем текст кнопки оплаты.
    Если доступных бонусов нет, показываем текст об их отсутствии
    */
    private fun setPayButtonStateAndLocalization(payButton: Button) {
        // The default label is the same paid-bonuses text shown in the amount row.
        var text = paymentDialog.paidBonuses ?: context?.getString(R.string.payByBonuses)
        val haveBonuses = checkBonusValueAndSetPayBtnState(payButton)
        if (!haveBonuses) {
            text = paymentDialog.noBonuses
                ?: context?.getString(R.string.payment_bonus_nobonuses)
        }
        payButton.text = text
    }

    /**
     *Проверяем чтобы доступная сумма бонусов не была нулевой.
     * если она 0, то блокируем кнопку, красим её в серый и вернем false иначе вернем true
     * */
    private fun checkBonusValueAndSetPayBtnState(payButton: Button): Boolean {
        // The tint color comes from the configuration's onWhite string.
        val primaryColor =
            ColorConverter.convertFromString(Settings.getInstance().configuration.colors.onWhite)
        val bonusRemainder = BigDecimal.valueOf(0)
        // The primary tint is always applied first, and a zero balance then overrides it with
        // gray.
        payButton.background.setTint(primaryColor)
        // compareTo ignores scale, so 0.00 also counts as zero here, whereas equals would not
        // match it.
        if (availablePrice.compareTo(bonusRemainder) == 0) {
            payButton.isEnabled = false
            payButton.background.setTint(Color.LTGRAY)
            return false
        }
        return true
    }

    /**
     * Получить токен
     * */
    private fun tokenObservable(
        isRequestNewAppToken: Boolean = false, isRequestNewUserToken: Boolean = false
    ): Observable<Token> {
        // This subscribeOn is closest to the source, so it decides the token request's thread
        // ahead of later subscribeOn calls.
        return TokenController.tokenObservable(
            isRequestNewAppToken,
            isRequestNewUserToken
        ).subscribeOn(
            Schedulers.io()
        )
    }
}
