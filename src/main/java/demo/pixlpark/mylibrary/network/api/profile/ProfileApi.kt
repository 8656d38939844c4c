/*
 * Retrofit endpoints for account actions: sign-in or sign-up, SMS code requests, profile editing,
 * fetching the profile and logging out. The three POSTs that carry a body all send the same
 * SignInUpSender type, and every target URL is passed per call.
 */
package demo.pixlpark.mylibrary.network.api.profile

import demo.pixlpark.mylibrary.models.profile.LogOutResponse
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse
import demo.pixlpark.mylibrary.models.profile.SignInUpSender
import demo.pixlpark.mylibrary.models.profile.UserProfile
import demo.pixlpark.mylibrary.network.ClientAPI
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfileApi {

    @POST
    fun signInUp(@Url url: String, @Body signInUpSender: SignInUpSender?): Observable<SignInUpResponse>

    @POST
    fun requestSMSCode(@Url url: String, @Body signInUpSender: SignInUpSender?) : Observable<SMSCodeResponse>

    @POST
    fun editProfile(@Url url: String, @Body signInUpSender: SignInUpSender?) : Observable<ProfileEditingResponse>

    @GET
    fun getProfile(@Url url: String): Observable<UserProfile>

    @POST
    fun logOut(@Url url: String): Observable<LogOutResponse>

    companion object {
        fun service(): ProfileApi = ClientAPI.getRetrofitClient().create(ProfileApi::class.java)
    }
}
