/*
 * Retrofit interface for account actions, each sent to a URL the caller supplies. Sign-in or
 * sign-up, profile edits and SMS code requests all POST the same sender object as the body.
 * Log-out is a POST with no body, and the profile is read by GET.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.profile.LogOutResponse;
import demo.pixlpark.mylibrary.models.profile.ProfileEditingResponse;
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpSender;
import demo.pixlpark.mylibrary.models.profile.UserProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProfileAPI {
    @POST Call<SignInUpResponse> signInUp(@Url String url, @Body SignInUpSender user);

    @POST Call<LogOutResponse> logOut(@Url String url);

    @GET Call<UserProfile> getProfile(@Url String url);

    @POST Call<ProfileEditingResponse> editProfile(@Url String url,@Body SignInUpSender user);

    @POST Call<SMSCodeResponse> requestSMSCode(@Url String url,@Body SignInUpSender user);

}
