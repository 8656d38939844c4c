/*
 * Retrofit interface for app setup calls, each taking its whole target URL from the caller. It
 * reads the configuration, user and app tokens and the city list by GET, and signs up an anonymous
 * user by a POST with no body.
 */
package demo.pixlpark.mylibrary.network.api;

import demo.pixlpark.mylibrary.models.AppToken;
import demo.pixlpark.mylibrary.models.UserToken;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.mylibrary.models.config.Configuration;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ConfigAPI {
    @GET Call<Configuration> getConfig(@Url String url);

    @GET Call<UserToken> getUserToken(@Url String url);

    @GET Call<AppToken> getAppToken(@Url String url);

    @POST Call<UserToken> signUpAnon(@Url String url);

    @GET Call<List<City>> getFrontendList (@Url String url);
}
