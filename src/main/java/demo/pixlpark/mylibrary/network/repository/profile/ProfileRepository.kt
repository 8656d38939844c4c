/*
 * Wraps ProfileApi calls for the account flow: requesting an SMS code, confirming it, reading and
 * editing the profile, and logging out. logOut takes a ready URL. Every other method builds a
 * relative /account path with appToken and userToken query parameters from the given Token, logs
 * the base URL plus the path before the query, and returns the API's Observable unchanged.
 * requestProfile also adds a photolabId taken from the current city.
 */
package demo.pixlpark.mylibrary.network.repository.profile

import android.util.Log

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.profile.LogOutResponse
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpSender
import demo.pixlpark.mylibrary.models.profile.UserProfile
import demo.pixlpark.mylibrary.network.ClientAPI
import demo.pixlpark.mylibrary.network.api.profile.ProfileApi
import demo.pixlpark.mylibrary.network.repository.token.Token

import io.reactivex.rxjava3.core.Observable

class ProfileRepository(val service: ProfileApi) {

    val tag = ProfileRepository::class.simpleName

    /**
     * Set only by the secondary constructor. Reading it on an instance made with the primary
     * constructor throws UninitializedPropertyAccessException. The request methods use their own
     * signInUpSender parameter, not this field.
     */
    lateinit var signInUpSender: SignInUpSender

    constructor(service: ProfileApi, signInUpSender: SignInUpSender) : this(service) {
        this.signInUpSender = signInUpSender
    }

    // Завершение сессии или logout
    fun logOut(url: String): Observable<LogOutResponse> {
        return service.logOut(url)
    }

    // получение профиля
    fun requestProfile(token: Token): Observable<UserProfile> {
        val cityId = photolabId()
        // With no city selected, photolabId() gives -1, so the query ends in &photolabId=-1.
        val url = "/account/profile?appToken=" + token.appToken?.appToken + "&userToken=" + token.userToken?.userToken + "&photolabId=" + cityId
        // Токены не попадают в лог
        Log.d(tag, "getprofile request url " + ClientAPI.getBaseUrl() + url.substringBefore("?"))
        return service.getProfile(url)
    }
    // запрос на изменение профиля

    fun editProfile(token: Token, signInUpSender: SignInUpSender?): Observable<ProfileEditingResponse> {
        val url = "/account/edit?appToken=" + token.appToken?.appToken + "&userToken=" + token.userToken?.userToken
        Log.d(tag, "editProfile request url " + ClientAPI.getBaseUrl() + url.substringBefore("?"))
        return service.editProfile(url, signInUpSender)
    }

    // Запрос на получение смс кода
    fun requestSMSCode(token: Token, signInUpSender: SignInUpSender?): Observable<SMSCodeResponse> {
        val url = "/account/login?appToken=" + token.appToken?.appToken + "&userToken=" + token.userToken?.userToken
        Log.d(tag, "requestSMSCode request url " + ClientAPI.getBaseUrl() + url.substringBefore("?"))
        return service.requestSMSCode(url, signInUpSender)
    }

    // Запрос на подтверждение СМС-кода и получение токена
    fun confirmCode(token: Token, signInUpSender: SignInUpSender?): Observable<SignInUpResponse> {
        val url = "/account/verifycode?appToken=" + token.appToken?.appToken + "&userToken=" + token.userToken?.userToken
        Log.d(tag, "confirmCode request url " + ClientAPI.getBaseUrl() + url.substringBefore("?"))
        Log.d(tag, "confirmCode signInUpSender " + signInUpSender)
        return service.signInUp(url, signInUpSender)
    }

    /**
     * Returns the current city id from Settings, or -1 when no city is set.
     */
    private fun photolabId(): Int? {
        return Settings.getInstance().city?.id ?: -1
    }

}
