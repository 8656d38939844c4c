/*
 * Runs the SMS confirmation screen. It requests a code and starts a resend countdown, spreads
 * typed or SMS-filled input over four digit cells, and submits the code. After a successful check
 * it either places an order, when orderCreationData is set, or reloads the profile and may add an
 * email, then raises one navigation flag. Every request first gets a Token from TokenController;
 * failures post an ErrorResponse with a retry lambda that calls the same method again with the
 * token-renewal flags. signInUpSender, securityStamp, step and orderCreationData are shared across
 * these chains, so securityStamp must be set, from the SMS response or by the caller, before
 * confirmVerificationCode reads it.
 */
package demo.pixlpark.ru.ui.fragments.profile.confirmation

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import demo.pixlpark.mylibrary.Lib0
import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.Settings.configuration
import demo.pixlpark.mylibrary.Settings.getInstance
import demo.pixlpark.mylibrary.Settings.getLocalization
import demo.pixlpark.mylibrary.models.orders.CreationOrderResponse
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpSender
import demo.pixlpark.mylibrary.models.profile.UserProfile
import demo.pixlpark.mylibrary.models.shipping.OrderCreationData
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse
import demo.pixlpark.mylibrary.network.ErrorResponse
import demo.pixlpark.mylibrary.network.TokenController
import demo.pixlpark.mylibrary.network.api.order.OrderApi
import demo.pixlpark.mylibrary.network.api.profile.ProfileApi
import demo.pixlpark.mylibrary.network.api.shoppingCart.ShoppingCartApi
import demo.pixlpark.mylibrary.network.errors.ErrorController.Companion.errorResponse
import demo.pixlpark.mylibrary.network.errors.ErrorData
import demo.pixlpark.mylibrary.network.repository.order.OrdersProvider
import demo.pixlpark.mylibrary.network.repository.profile.ProfileProvider
import demo.pixlpark.mylibrary.network.repository.shoppingCart.ShoppingCartProvider
import demo.pixlpark.mylibrary.network.repository.token.Token
import demo.pixlpark.ru.utils.colorUtils.ColorConverter.convertFromString
import demo.pixlpark.ru.utils.phoneConverter.PhoneConverter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ConfirmationCodeViewModel : ViewModel() {

    val logTag = ConfirmationCodeViewModel::class.java.simpleName

    // MARK: - Constants
    private val ORDER_STEP = 1
    /**
     * Values that defineStep compares step against; any value other than these two opens the
     * profile fragment.
     */
    private val SHOPPING_CART_STEP = 2
    /**
     * Blank placeholder shown in empty digit cells; trimmed to a string it gives the empty input
     * used by clearInput and code().
     */
    private val emptyChar = ' '
    /**
     * Matches the four digit cells; checkInputLenght cuts longer input to this length.
     */
    private val smsCodeSize = 4


    // MARK: - Binding
    var inputLd = MutableLiveData<String>()

    /**
     * One cell per code position, filled by parseInput with a digit or emptyChar.
     */
    var firstDigit = MutableLiveData<Char>()
    var secondDigit = MutableLiveData<Char>()
    var thirdDigit = MutableLiveData<Char>()
    var forthDigit = MutableLiveData<Char>()

    /**
     * Navigation signals; defineStep sets exactly one of the three to true per completed run.
     */
    var isRunOrdersFragment = MutableLiveData<Boolean>()
    var isRunShoppingCartFragment = MutableLiveData<Boolean>()
    var isRunProfileFragment = MutableLiveData<Boolean>()
    var isShowLoader = MutableLiveData<Boolean>()
    var errorResponseLd = MutableLiveData<ErrorResponse>()
    var smsResponseLd = MutableLiveData<SMSCodeResponse>()
    var resendTvColor = MutableLiveData<Int>()
    var resendTvText = MutableLiveData<String>()
    var confirmationCodeHint = MutableLiveData<String>()
    var nextButtonTitle = MutableLiveData<String>()
    var nextButtonBgColor = MutableLiveData<Int>()
    var isTimerFinished = MutableLiveData<Boolean>()

    // MARK: - Fields
    var securityStamp: String? = null
    /**
     * At most one timer runs: startTimer cancels the previous one and onCleared cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept between calls: buildSendData fills it, formatPhone reads its phone, and it is set to
     * null after the profile run or in clearCache.
     */
    var signInUpSender: SignInUpSender? = null

    // PROFILE_STEP = 0
    private var PROFILE_STEP = 0
    /**
     * Chooses the fragment defineStep opens; the order and cart paths set it before the profile
     * refresh, and defineStep resets it afterwards.
     */
    private var step = PROFILE_STEP
    /**
     * A non-null value sends a verified user down the order path; createOrderObservable
     * dereferences it with !!, so it must still be set when an order is created.
     */
    var orderCreationData: OrderCreationData? = null


    // MARK: - Configuration
    fun configurateAndLocalize(){
        // Pushes localized hint and button title plus the configured filled colour into the bound
        // LiveData.
        val localization = getLocalization().profile.confirmation
        confirmationCodeHint.value = localization.code
        nextButtonTitle.value = getLocalization().profile.next
        nextButtonBgColor.value = convertFromString(configuration().colors.filled)
    }

    fun clearInput(){
        // Trimming the blank placeholder leaves an empty code, which the bound field then shows.
        inputLd.value = emptyChar.toString().trim()
    }


    // MARK: - SMS Requests
    fun confirmVerificationCode(isRequestNewAppToken: Boolean = false,
                                isRequestNewUserToken: Boolean = false){
        // Must run before the request so the sender carries the current input and securityStamp.
        buildSendData()

        isShowLoader.value = true
        tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .flatMap {
                // The confirm call runs only after a token arrives; a token failure skips it and
                // goes to the error branch.
                token -> confirmObservable(signInUpSender, token)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isShowLoader.value = false

                // A false or null isSuccess means the server rejected the code, so the localized
                // bad-code alert is shown instead of a network error.
                if (it?.isSuccess == true){
                    completeVerification(it)
                } else {
                    val response = ErrorResponse()
                    response.data = confirmationCodeErrorData()
                    errorResponseLd.value = response
                }

                Log.d(logTag, "confirmVerificationCode + $it")
            }, {
                isShowLoader.value = false
                // errorResponse gets a lambda that retries this same confirmation, passing its own
                // token-renewal flags.
                errorResponseLd.value = errorResponse(it)
                { isRequestNewAppToken, isRequestNewUserToken ->
                    confirmVerificationCode(isRequestNewAppToken, isRequestNewUserToken)
                }
            })
    }

    /**
     * Builds the alert for a wrong code with both OK and Cancel titles.
     */
    private fun confirmationCodeErrorData(): ErrorData {
        val errorData = ErrorData()
        val localization = getLocalization().errors
        errorData.title = localization.alert
        errorData.message = localization.badCode
        errorData.okButtonTitle = localization.okButton
        errorData.cancelButtonTitle = localization.cancelButton

        return errorData
    }

    private fun buildSendData() {

        val verificationCode = inputLd.value
        // Reuses an existing sender so fields the caller set earlier, such as phone or email, are
        // kept.
        if(signInUpSender == null)
            signInUpSender = SignInUpSender()
        signInUpSender!!.verificationCode = verificationCode
        signInUpSender!!.securityStamp = securityStamp
        signInUpSender!!.photolabId = getInstance().city.id
        signInUpSender!!.anonymousToken = getInstance().userToken.userToken
        signInUpSender!!.deviceToken = getInstance().firebaseToken
        // Sends type 0 when Lib0.step equals MyConsts.PROFILE_EDITING_STEP, otherwise 1.
        signInUpSender!!.type = if (Lib0.step == MyConsts.PROFILE_EDITING_STEP) 0 else 1

    }


    // MARK: - SMS Runner
    fun startTimer(timeDurationInMinutes: Long){
        val localization = getLocalization().profile.confirmation

        // convert minutes to milliseconds
        val millisOfMins = timeDurationInMinutes * 60 * 1000

        // Cancels a running countdown so a repeated request does not leave two timers writing the
        // same LiveData.
        countDownTimer?.cancel()

        // Ticks once per second; for example startTimer(5) gives 5 * 60 * 1000 = 300000 ms.
        countDownTimer = object : CountDownTimer(millisOfMins, 1000){

            override fun onTick(millisUntilFinished: Long) {
                resendTvColor.value = Color.GRAY
                isTimerFinished.value = false

                // The localized text holds $timer and $number placeholders, replaced with the
                // countdown and masked phone.
                val resendCode = localization.description
                val formattedTimer = formatTime(millisUntilFinished)
                val formattedNumber = formatPhone()
                resendTvText.value = resendCode
                    .replace("\$timer", formattedTimer)
                    .replace("\$number", formattedNumber)
            }

            override fun onFinish() {
                // At the end the text switches to the configured onWhite colour and
                // isTimerFinished turns true.
                val textColor = configuration().colors.onWhite
                isTimerFinished.value = true
                resendTvColor.value = convertFromString(textColor)
                val formattedNumber = formatPhone()

                val resendCode = localization.description
                // The timer placeholder is replaced with nothing, leaving only the phone in the
                // text.
                resendTvText.value = resendCode
                    .replace("\$timer", "")
                    .replace("\$number", formattedNumber)
            }
        }
        countDownTimer?.start()
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }


    /**
     * Wraps the formatted phone in two asterisks on each side; with no sender it returns the
     * single-space placeholder.
     */
    fun formatPhone(): String{
        return if (signInUpSender != null){
            "**" + PhoneConverter.getInstance().actualFormat(signInUpSender?.phone) + "**"
        } else {
            emptyChar.toString()
        }
    }

    /**
     * Rounds down to whole seconds and splits them: 125000 ms gives 125 s, shown as "02 : 05";
     * 59999 ms gives "00 : 59".
     */
    fun formatTime(millisUntilFinished: Long): String{
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        val minutes = seconds/60
        val remainingSeconds = seconds % 60

        return minutes.toString().padStart(2, '0') +
                " : " +
                remainingSeconds.toString().padStart(2, '0')
    }


    // MARK: - private
    private fun completeVerification(it: SignInUpResponse?) {

        // The token from the confirm response replaces the stored user token before any following
        // request.
        getInstance().userToken.userToken = it?.userToken

        // A set orderCreationData picks the order path; otherwise the sender is dropped and the
        // profile is reloaded.
        if (orderCreationData != null){
            // Order Run
            checkAuthStateAndCreateOrder()
        } else {
            // Profile Run
            signInUpSender = null
            updateProfileAndDefineStep()
        }
    }

    private fun checkAuthStateAndCreateOrder() {
        // A signed-in user orders right away; otherwise the server cart is compared with the local
        // one first.
        if (getInstance().isSigned){
            createOrder()
        } else {
            checkUserShoppingCart()
        }
    }

    fun updateProfileAndDefineStep(isRequestNewAppToken: Boolean = false,
                                   isRequestNewUserToken: Boolean = false){
        // Loads the profile with a fresh token; errors retry this same method.
        updateProfile(isRequestNewAppToken, isRequestNewUserToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                completeProfileUpdatingAndDefineStep(it)
            }, {
                errorResponseLd.value = errorResponse(it)
                {
                        isRequestNewAppToken, isRequestNewUserToken ->
                    updateProfileAndDefineStep(isRequestNewAppToken, isRequestNewUserToken)
                }
            })
    }

    private fun completeProfileUpdatingAndDefineStep(it: UserProfile?) {
        // Saves the loaded profile as signed in before deciding on email or navigation.
        getInstance().isSigned = true
        getInstance().userProfile = it

        val email = getInstance().sign_up_mail
        // True only when the profile has no email yet and the sender holds one; the address
        // actually sent is the stored sign_up_mail.
        val itIm = it != null && it.email.isNullOrBlank()
            && !signInUpSender?.email.isNullOrBlank()
        if (itIm){
            addEmail(email, it)
        } else {
            defineStep()
        }
    }

    fun addEmail(email: String?, userProfile: UserProfile?,
                 isRequestNewAppToken: Boolean = false,
                 isRequestNewUserToken: Boolean = false){

        // A new local sender shadows the field, so the one used for confirmation is left
        // unchanged.
        val signInUpSender = buildSignInUpSender(userProfile, email!!)

        editProfile(signInUpSender, isRequestNewAppToken, isRequestNewUserToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                completeEmailAdding(it)
            }, {
                errorResponseLd.value = errorResponse(it)
                {
                        isRequestNewAppToken, isRequestNewUserToken ->
                    addEmail(email, userProfile, isRequestNewAppToken, isRequestNewUserToken)
                }
            })
    }

    private fun completeEmailAdding(it: ProfileEditingResponse?) {
        // Only a successful edit clears the stored mail and reloads the profile, which then finds
        // the email and goes to defineStep; any other response changes nothing.
        if(it != null && it.isSuccess == true){
            getInstance().sign_up_mail = null
            updateProfileAndDefineStep()
        }
    }

    private fun buildSignInUpSender(
            userProfile: UserProfile?,
            email: String
    ): SignInUpSender {
        // Copies name and phone from the profile so the edit resends them together with the new
        // email.
        val signInUpSender = SignInUpSender()
        signInUpSender.email = email
        signInUpSender.firstName = userProfile?.firstName
        signInUpSender.lastName = userProfile?.lastName
        signInUpSender.phone = userProfile?.phone
        signInUpSender.photolabId = getInstance().city.id

        return signInUpSender
    }


    private fun defineStep() {
        // For example, after a cart mismatch step is SHOPPING_CART_STEP and the cart fragment
        // opens.
        if (step == SHOPPING_CART_STEP){
            isRunShoppingCartFragment.value = true
        } else if(step == ORDER_STEP){
            isRunOrdersFragment.value = true
        } else {
            isRunProfileFragment.value = true
        }

        // Reset so a later run defaults to the profile fragment.
        step = PROFILE_STEP
    }


    private fun requestShoppingCart(
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    ): Observable<ShoppingCartResponse> {
        // Token first, then the cart request for that token.
        return tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .flatMap {
                token ->
                shoppingCartObservable(token)

            }.subscribeOn(Schedulers.io())
    }

    private fun shoppingCartObservable(token: Token): Observable<ShoppingCartResponse> {
        return ShoppingCartProvider.provideRepository(ShoppingCartApi.service())
            .requestShoppingCart(token)
            .subscribeOn(Schedulers.io())
    }

    private fun updateProfile(
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    ): Observable<UserProfile> {
        // Returns the profile emitted after the token; failures of either call reach the caller's
        // error handler.
        return tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .flatMap {
                token ->
                return@flatMap profileObservable(token)

            }
    }

    private fun profileObservable(token: Token): Observable<UserProfile> {
        return ProfileProvider.provideProfileRepository(ProfileApi.service())
            .requestProfile(token)
            .subscribeOn(Schedulers.io())
    }

    private fun editProfile(
            signInUpSender: SignInUpSender,
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    ): Observable<ProfileEditingResponse> {
        // Token first, then the profile edit carrying the given sender.
        return tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .flatMap {
                token ->
                editProfileObservable(token, signInUpSender)
            }
    }

    private fun editProfileObservable(
            token: Token,
            signInUpSender: SignInUpSender
    ): Observable<ProfileEditingResponse> {
        return ProfileProvider.provideProfileRepository(ProfileApi.service())
            .editProfile(token, signInUpSender)
            .subscribeOn(Schedulers.io())
    }


    /**
     * Runs for users who were not signed in, to decide between ordering and showing the cart.
     */
    fun checkUserShoppingCart(
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    ){
        requestShoppingCart(isRequestNewAppToken, isRequestNewUserToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                completeShoppingCartChecking(it)
            }, {
                errorResponseLd.value = errorResponse(it)
                {
                        isRequestNewAppToken, isRequestNewUserToken ->
                    checkUserShoppingCart(isRequestNewAppToken, isRequestNewUserToken)
                }
            })
    }

    private fun completeShoppingCartChecking(it: ShoppingCartResponse?) {
        if (it != null){
            // Server prices are stored whenever a response arrives, before counts are compared.
            Settings.getInstance().prices = it.prices
        }
        // Elvis binds tighter than ==, so both counts default to 0 when null: 3 server items
        // against 3 local ones places the order, 2 against 3 opens the cart after the profile
        // reload.
        if (it?.items?.size ?: 0 == Settings.getInstance()?.shoppingCartSize ?: 0){
            createOrder()
        } else {
            step = SHOPPING_CART_STEP
            updateProfileAndDefineStep()
        }
    }


    fun createOrder(isRequestNewAppToken: Boolean = false,
                    isRequestNewUserToken: Boolean = false){
        // Token first, then the order creation request with orderCreationData.
        tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .flatMap{
                    token ->
                createOrderObservable(token)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response that arrives but is not successful created no order: the localized
                // alert is shown with OK only, and the cart and order data are kept.
                if (it?.success == true){
                    completeOrderCreation()
                } else {
                    val response = ErrorResponse()
                    val localization = getLocalization().errors
                    response.data = ErrorData(localization.alert, localization.unknown, localization.okButton)
                    errorResponseLd.value = response
                }
            }, {
                errorResponseLd.value = errorResponse(it)
                {
                        isRequestNewAppToken, isRequestNewUserToken ->
                    createOrder(isRequestNewAppToken, isRequestNewUserToken)
                }
            })
    }

    private fun completeOrderCreation() {
        // Set before the profile reload so defineStep opens the orders fragment.
        step = ORDER_STEP
        getInstance().isSigned = true
        // Order inputs, shipping choices and cart are cleared before the reload, so navigation
        // happens with an empty cart.
        clearCache()
        updateProfileAndDefineStep()
    }

    private fun clearCache() {
        // Flag in Settings for the order forms to empty their inputs.
        Settings.getInstance().isClearOrderFormingInputs = true
        orderCreationData = null
        signInUpSender = null
        Settings.getInstance().chosenShipping = null
        Settings.getInstance().chosenCourierShipping = null
        clearShoppingCart()
    }

    private fun clearShoppingCart(){
        getInstance().virtualShoppingCartList.clear()
        // Frees the list's spare capacity after clearing it.
        getInstance().virtualShoppingCartList.trimToSize()
    }

    private fun createOrderObservable(token: Token): Observable<CreationOrderResponse> {
        return OrdersProvider.provideRepository(OrderApi.service())
            .createOrder(token, orderCreationData!!)


    }

    private fun tokenObservable(
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    ): Observable<Token> {
        // Both flags pass straight to TokenController, which decides whether new app or user
        // tokens are fetched.
        return TokenController.tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
    }


    /**
     * Sends the sender built by buildSendData together with the token.
     */
    private fun confirmObservable(signInUpSender: SignInUpSender?, token: Token): Observable<SignInUpResponse> {
        return ProfileProvider.provideProfileRepository(ProfileApi.service())
            .confirmCode(token, signInUpSender)
    }

    fun requestSmsCode(isRequestNewAppToken: Boolean = false,
                       isRequestNewUserToken: Boolean = false) {
        // The loader is hidden in both the success and the error branch.
        isShowLoader.value = true
        requestCode(isRequestNewAppToken, isRequestNewUserToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isShowLoader.value = false
                if(it != null && it.isSuccess == true){
                    // Starts a five-minute resend countdown and keeps the stamp that buildSendData
                    // later sends with the code.
                    startTimer(5)
                    securityStamp = it.securityStamp
                } else {
                    // A rejected request hands the raw response to the view instead of starting
                    // the timer.
                    smsResponseLd.value = it
                }
            }, {
                isShowLoader.value = false
                errorResponseLd.value = errorResponse(it)
                {
                        isRequestNewAppToken, isRequestNewUserToken ->
                    requestSmsCode(isRequestNewAppToken, isRequestNewUserToken)
                }
            })
    }

    private fun requestCode(
            isRequestNewAppToken: Boolean = false,
            isRequestNewUserToken: Boolean = false
    ): Observable<SMSCodeResponse> {
        return tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .flatMap {
                token ->
                requestSmsCodeObservable(token)
            }
    }

    private fun requestSmsCodeObservable(token: Token): Observable<SMSCodeResponse> {
        return ProfileProvider.provideProfileRepository(ProfileApi.service())
            .requestSMSCode(token, signInUpSender)
            .subscribeOn(Schedulers.io())
    }


    // MARK: - smsStringValidator
    private var validatedInput: String? = null

    fun validateInput(input: String){
        Log.d(logTag, "validateInput length ${input.length}")
        // The binding writes a code filled from the SMS back into inputLd; the same input again
        // is not spread (and submitted) a second time.
        if (input == validatedInput) return
        // Stored before the steps below so the trimmed value written back into inputLd is not
        // treated as the same input.
        validatedInput = input
        // Only writes a shortened value back; the cells below still read positions 0 to 3 of the
        // original input.
        checkInputLenght(input)
        parseInput(input)
        checkIfEmpty(input)
    }

    private fun parseInput(input: String) {
        // "12" gives '1', '2', ' ', ' '; "1a34" gives '1', ' ', '3', '4'.
        firstDigit.value = validValue(input, 0)
        secondDigit.value = validValue(input, 1)
        thirdDigit.value = validValue(input, 2)
        forthDigit.value = validValue(input, 3)
    }

    private fun checkIfEmpty(input: String) {
        // Blank input marks the first cell empty again; the other cells already got emptyChar from
        // validValue.
        if (input.isBlank()){
            firstDigit.value = emptyChar
        }
    }

    private fun checkInputLenght(input: String) {
        // "123456" becomes "1234" in inputLd.
        if (input.length > smsCodeSize){
            inputLd.value = input.substring(0, smsCodeSize)
        }
    }

    private fun validValue(input: String, characterPosition: Int): Char {
        // A position past the end throws, and the catch turns that into the blank placeholder.
        return try {
            val inputChar = input[characterPosition]
            if (inputChar.isDigit()) inputChar else emptyChar
        } catch (e: Exception){
            emptyChar
        }
    }

    fun checkCode(data: Intent?) {
        // Puts the digits read from the SMS intent into inputLd, where the binding picks them up.
        inputLd.value = code(data)
    }

    private fun code(data: Intent?) : String {
        if (data != null){
            // Reads the message text under the SMS message extra key of Google Play Services' SMS
            // retriever.
            val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            val stringBuilder = StringBuilder()
            if (message != null){
                // Keeps every digit in message order: "Code 1234" gives "1234", and digits
                // elsewhere in the text are kept too until input is cut to four.
                for (i in 0 until message.length){
                    val char = message[i]
                    if (char.isDigit()){
                        stringBuilder.append(char)
                    }
                }
            }
            return stringBuilder.toString().trim()
        }
        // A null intent leaves the code empty.
        return emptyChar.toString().trim()
    }
}
