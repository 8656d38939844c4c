/*
 * Holds the registration form state as LiveData for data binding and sends the sign-up SMS-code
 * request. The init block fills hints, affiliate visibility and colours from the Settings
 * localization and configuration. checkAndRequestSMSCode picks which edit texts go to
 * FieldsValidator and, only if validation passes, builds a SignInUpSender and calls
 * requestSMSCode. That call drives isShowLoader and publishes securityStamp on success, or
 * smsCodeResponseError or errorResponseField otherwise, for the fragment to observe.
 */
package demo.pixlpark.ru.ui.fragments.profile.regisration

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.material.textfield.TextInputEditText

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.cities.City
import demo.pixlpark.mylibrary.models.config.Colors
import demo.pixlpark.mylibrary.models.config.localization.Localization
import demo.pixlpark.mylibrary.models.config.localization.profile.Profile
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpSender
import demo.pixlpark.mylibrary.network.ErrorResponse
import demo.pixlpark.mylibrary.network.ProfileAPIService
import demo.pixlpark.mylibrary.network.ResponseListener
import demo.pixlpark.ru.databinding.RegistationFragmentBinding
import demo.pixlpark.ru.utils.FieldsValidator
import demo.pixlpark.ru.utils.colorUtils.ColorConverter

import retrofit2.Response

class RegistationViewModel : ViewModel() {

    val LOG_TAG = javaClass.simpleName
    /**
     * Suffix appended to a localized label to mark it required, so a label such as "Email" becomes
     * "Email*".
     */
    var requiredField = "*"
    val localization: Localization = Settings.getLocalization()

    /**
     * Set only after a successful SMS-code response, holding the exact sender that was sent; it is
     * null before that.
     */
    var signInUpSender: SignInUpSender? = null

    /**
     * Receives the stamp from a successful SMS-code response, so a new value is the success signal
     * for observers.
     */
    var securityStamp = MutableLiveData<String>()
    var isShowLoader = MutableLiveData<Boolean>()
    var affiliateCodeLocalization = MutableLiveData<String>()
    var affiliateCode = MutableLiveData<String>()
    var affiliateVisability = MutableLiveData<Int>()
    var smsCodeResponseError = MutableLiveData<SMSCodeResponse>()
    var errorResponseField = MutableLiveData<ErrorResponse>()
    var phone = MutableLiveData<String>()
    var phoneError = MutableLiveData<String>()
    var userName = MutableLiveData<String>()
    var userNameError = MutableLiveData<String>()
    var userNameHint = MutableLiveData<String>()
    var userSurName = MutableLiveData<String>()
    var userSurNameError = MutableLiveData<String>()
    var userSurNameHint = MutableLiveData<String>()
    var userEmail = MutableLiveData<String>()
    var userEmailError = MutableLiveData<String>()
    var userEmailHint = MutableLiveData<String>()
    var infoMessage = MutableLiveData<String>()
    var signUpBtnText = MutableLiveData<String>()
    var onWhiteColor = MutableLiveData<Int?>()
    var filledColor = MutableLiveData<Int?>()


    init {
        val profile: Profile? = localization.profile
        affiliateCodeLocalization.value = profile?.affiliateButton
        // The affiliate button shows only when the user is not signed in and the configuration
        // allows affiliates.
        if (!Settings.getInstance()
                .isSigned && Settings.getInstance()
                .configuration.isAffiliateAvailable()
        ) affiliateVisability.value = View.VISIBLE else affiliateVisability.value = View.GONE
        userNameError.value = null
        // The first-name hint always gets the required marker; if the localized text is null, the
        // hint stays null.
        userNameHint.value = localization.profile?.firstName?.let { it + requiredField }
        val lastName: String? = localization.profile?.lastName

        // Surname and email hints get the marker only when the auth settings mark those fields
        // required.
        userSurNameHint.value =
            if (Settings.configuration()?.authSettings?.isLastNameRequired == true)
                lastName?.let { it + requiredField }
            else lastName

        val email: String? = localization.profile?.email
        userEmailHint.value =
            if (Settings.configuration()?.authSettings?.isEmailRequired == true)
                email?.let { it + requiredField }
            else email

        infoMessage.value = localization.profile?.confirmLabel
        signUpBtnText.value = localization.profile?.next

        //Цвета
        val colors: Colors? = Settings.getInstance().configuration?.colors
        onWhiteColor.value = ColorConverter.convertFromString(colors?.onWhite)
        filledColor.value = ColorConverter.convertFromString(colors?.filled)
    }


    /**
     * The request payload comes from the LiveData values, while the bound edit texts themselves go
     * to the validator.
     */
    fun checkAndRequestSMSCode(context: Context, binding: RegistationFragmentBinding) {
        val userPhone: String? = phone.value
        val userNameString: String? = userName.value
        val userSurNameString: String? = userSurName.value
        val userMailString: String? = userEmail.value
        val affiliateCodes: String = affiliateCode.value ?: ""
        // These stay null for fields that are not handed to FieldsValidator.
        var surNameEditText: TextInputEditText? = null
        var mailEditText: TextInputEditText? = null
        if (Settings.configuration().authSettings.isLastNameRequired)
            surNameEditText = binding.surnameUp
        // A typed email is always passed for validation; an empty one is passed only when email is
        // required.
        if (TextUtils.isEmpty(binding.mailUp.text)) {
            if (Settings.configuration().authSettings.isEmailRequired)
                mailEditText = binding.mailUp
        } else mailEditText = binding.mailUp

        if (FieldsValidator.validate(
                binding.nameUp,  //Required
                surNameEditText, //May be not
                mailEditText,  //May be not
                null, binding.regPhoneResponder  //Required
            )
        ) {
            val currentCity: City? = Settings.getInstance().city
            // A missing city is sent as id -1.
            val currentCityId: Int = if (currentCity != null) currentCity.id else -1
            val signInUpSender =
                SignInUpSender(
                    userPhone,
                    userMailString,
                    userNameString,
                    userSurNameString,
                    currentCityId
                )
            // Adds the anonymous user token, if any, and the affiliate code, which is empty when
            // none was entered.
            signInUpSender.setAnonymousToken(
                Settings.getInstance()?.userToken?.userToken)
            signInUpSender.setAffiliateCodeString(affiliateCodes)
            // The email is stored in Settings before the request is sent, whatever its outcome.
            Settings.getInstance().setSign_up_mail(userMailString)
            requestSMSCode(signInUpSender, context)
        }
    }


    /**
     * Shows the loader, then sends data through ProfileAPIService; isShowLoader is set back to
     * false only on the unsuccessful paths, so on success it stays true.
     */
    fun requestSMSCode(data: SignInUpSender, context: Context) {
        val profileAPIService: ProfileAPIService = ProfileAPIService.getInstance(context.applicationContext)
        isShowLoader.value = true
        profileAPIService.requestSMSCode(data,
            object : ResponseListener {
                override fun onSuccessfulResponse(response: Response<*>?) {
                    // A null body, or one with isSuccess false, goes to the else branch, which may
                    // publish null as the error.
                    val smsCodeResponse = response?.body() as SMSCodeResponse?
                    if (smsCodeResponse != null && smsCodeResponse.isSuccess) {
                        signInUpSender = data
                        securityStamp.value = smsCodeResponse.getSecurityStamp()
                        phoneError.value = null
                        userNameError.value = null
                        userNameError.value = null
                    } else {
                        smsCodeResponseError.value = smsCodeResponse
                        isShowLoader.value = false
                    }

                }

                override fun onErrorResponse(errorResponse: ErrorResponse) {
                    isShowLoader.value = false
                    // The sent data is attached to the error so observers know which request
                    // failed.
                    errorResponse.signInUpSender = data
                    errorResponseField.value = errorResponse
                }

                override fun onFailure() {
                    isShowLoader.value = false
                    // A failure has no server error body, so an empty ErrorResponse carrying only
                    // the sent data is published.
                    val errorResponse = ErrorResponse()
                    errorResponse.signInUpSender = data
                    errorResponseField.value = errorResponse
                }
            })
    }
}
