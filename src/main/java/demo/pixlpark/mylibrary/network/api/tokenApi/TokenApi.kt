/*
 * Fetches an app token by GET and a user token by POST; unlike the sibling APIs, this interface
 * declares no service() factory.
 */
package demo.pixlpark.mylibrary.network.api.tokenApi

import demo.pixlpark.mylibrary.models.AppToken
import demo.pixlpark.mylibrary.models.UserToken
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TokenApi {

    @GET
    fun getAppToken(@Url url: String): Observable<AppToken>

    @POST
    fun getUserToken(@Url url: String): Observable<UserToken>

}
