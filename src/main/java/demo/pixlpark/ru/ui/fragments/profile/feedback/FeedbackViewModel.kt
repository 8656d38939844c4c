/*
 * Holds the state of a feedback form: localized hints and button text, the name, email and message
 * the view binds to, per-field validity flags, and the result or error of sending.
 * setLocalizationAndFillUserData is called first to set hints and, for a signed-in user, prefill
 * name and email. sendFeedback posts the form through the feedback repository on an io thread and
 * delivers the response or error into LiveData on the main thread. An app or user auth error
 * triggers a token rebuild and a resend, gated by isValid. The Disposable of a direct send goes
 * back to the caller, while resend subscriptions are kept in disposables and cleared in onCleared.
 */
package demo.pixlpark.ru.ui.fragments.profile.feedback

import android.text.TextUtils
import android.util.Log
import android.util.Patterns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.config.localization.Feedback
import demo.pixlpark.mylibrary.models.profile.feedback.FeedbackDto
import demo.pixlpark.mylibrary.models.profile.feedback.FeedbackResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import demo.pixlpark.mylibrary.network.ErrorResponse
import demo.pixlpark.mylibrary.network.TokenController
import demo.pixlpark.mylibrary.network.api.profile.FeedbackApi
import demo.pixlpark.mylibrary.network.errors.ErrorController
import demo.pixlpark.mylibrary.network.repository.feedback.FeedbackProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedbackViewModel : ViewModel() {
    val logTag: String = FeedbackViewModel::class.simpleName.toString()

    var nameText = MutableLiveData<String>()
    var nameValidState = MutableLiveData<Boolean>()
    var nameHint = MutableLiveData<String>()

    var emailText = MutableLiveData<String>()
    var emailValidState = MutableLiveData<Boolean>()
    var isEmailEmpty = MutableLiveData<Boolean>()
    var isIncorrectEmail = MutableLiveData<Boolean>()
    var emailHint = MutableLiveData<String>()

    var sendBtnText = MutableLiveData<String>()
    var feedbackHint = MutableLiveData<String>()
    var feedbackText = MutableLiveData<String>()
    var feedbackValidState = MutableLiveData<Boolean>()

    var feedbackResponseLd = MutableLiveData<FeedbackResponse>()
    var errorResponseLd = MutableLiveData<ErrorResponse>()

    private val disposables = CompositeDisposable()


    /**
     * Hints are set on every call; name and email are only filled for a signed-in user, otherwise
     * they keep their previous values, which are null on a first call.
     */
    fun setLocalizationAndFillUserData() {
        val settings = Settings.getInstance()
        val feedback = settings.configuration.localization.feedback
        setLocalization(feedback)

        if (!settings.isSigned)
            return

        fillUserData(settings)
    }

    private fun setLocalization(feedback: Feedback?) {
        // Each hint falls back to a fixed default text when the localization block or that single
        // field is null.
        nameHint.value = feedback?.name ?: "Имя"
        emailHint.value = feedback?.mail ?: "Эл. почта"
        feedbackHint.value = feedback?.message ?: "Сообщение"
        sendBtnText.value = feedback?.sendButton ?: "Отправить"
    }

    private fun fillUserData(settings: Settings) {
        val userProfile = settings.userProfile
        // A missing name part is rendered as empty text, so a profile
        // with firstName "Ann" and no lastName gives "Ann". Trim only drops the space left by
        // empty parts.
        val userName = "${userProfile?.firstName ?: ""} ${userProfile?.lastName ?: ""}".trim()
        // Null when there is no profile or no email, and isValid then treats the field as empty.
        val email = userProfile?.email?.trim()

        nameText.value = userName
        emailText.value = email
    }



    fun sendFeedback(): Disposable? {
        Log.d(logTag, "sendFeedback ${nameText.value}")
        Log.d(logTag, "sendFeedback ${emailText.value}")

        val city = Settings.getInstance().city
        // Without a selected city the path becomes frontends/-1/feedback/create.
        val frontEndId = city?.id ?: -1
        val userToken = Settings.getInstance().userToken.userToken
        val appToken = Settings.getInstance().appToken.appToken
        // Tokens are read from Settings on every call, so a resend after a token refresh picks up
        // whatever Settings holds at that moment.
        val url = "frontends/$frontEndId/feedback/create?userToken=$userToken&appToken=$appToken"
        // The form values are not validated here; toString on a null LiveData value yields the
        // text "null" instead of throwing.
        val feedbackDto = FeedbackDto(
                emailText.value.toString(),
                "",
                nameText.value.toString(),
                feedbackText.value.toString()
        )
        Log.d(logTag, "sendFeedback ${ClientAPI.getBaseUrl()}/frontends/$frontEndId/feedback/create")

        // The safe calls make the method return null when the repository gives no stream, which is
        // why callers wrap the result in ?.let before storing it.
        return FeedbackProvider
            .provideRepository(FeedbackApi.service())
            .sendFeedback(url, feedbackDto)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {   // success
                    successFeedbackResponse(it)
                },
                {   // error
                    errorFeedbackResponse(it)
                }
            )
    }

    private fun successFeedbackResponse(it: FeedbackResponse?) {
        feedbackResponseLd.value = it
    }

    private fun errorFeedbackResponse(it: Throwable) {
        it.printStackTrace()
        val error = ErrorController.getErrorResponse(it)
        // Lets the error UI start another send, whose subscription is kept in disposables.
        error.repeatListener = OkClickListener {
            sendFeedback()?.let { disposables.add(it) }
        }

        val isAppAuthError = ErrorController.isAppAuthError(error)
        val isUserAuthError = ErrorController.isUserAuthError(error)

        // Auth errors never reach errorResponseLd; each flag tells the token rebuild which token
        // to request anew.
        if (isAppAuthError || isUserAuthError) {
            buildTokensAndSendFeedback(isAppAuthError, isUserAuthError)
        }
        else {
            errorResponseLd.value = error
        }
    }

    fun buildTokensAndSendFeedback(isRequestNewAppToken: Boolean, isRequestNewUserToken: Boolean) {
        Log.d(logTag, "buildTokensAndSendFeedback 1")
        // An invalid form stops here with no token request and no resend, leaving only the updated
        // validity flags for the view.
        if (isValid()) {
            TokenController.appTokenObservable(isRequestNewAppToken)
                .flatMap {
                    // The user token stream is built from the app token result, so the app token
                    // is obtained before the user token.
                    TokenController.createTokenObserVable(
                        it, TokenController.userTokenObservable(it, isRequestNewUserToken)
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Tokens are updated before the resend so its url is built afterwards.
                        TokenController.updateTokens(it)
                        sendFeedback()?.let { disposables.add(it) }
                        Log.d(logTag, "buildTokensAndSendFeedback 2")
                    },
                    {
                        // A token failure is reported as an ordinary error, with no further
                        // automatic retry.
                        errorResponseLd.value = ErrorController.getErrorResponse(it)
                        it.printStackTrace()
                    }).also { disposables.add(it) }
        }
    }

    /**
     * All three checks run without an early return so every field's flag is refreshed in one pass;
     * for an empty email with name and message filled, email is marked invalid, the other two
     * valid, and the result is false.
     */
    fun isValid(): Boolean {
        var isValid = true

        isEmailEmpty.value = TextUtils.isEmpty(emailText.value)
        // A null email becomes the text "null", which has no @ and fails the pattern, so both
        // email flags end up true.
        isIncorrectEmail.value = !Patterns.EMAIL_ADDRESS.matcher(emailText.value.toString()).matches()

        if (isEmailEmpty.value == true || isIncorrectEmail.value == true) {
            emailValidState.value = false
            isValid = false
        } else {
            emailValidState.value = true
        }

        if (TextUtils.isEmpty(nameText.value)) {
            nameValidState.value = false
            isValid = false
        } else {
            nameValidState.value = true
        }

        if (TextUtils.isEmpty(feedbackText.value)) {
            feedbackValidState.value = false
            isValid = false
        } else {
            feedbackValidState.value = true
        }

        return isValid
    }

    override fun onCleared() {
        // Disposes the resend subscriptions so their callbacks stop posting to LiveData once the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

}
