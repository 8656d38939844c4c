/*
 * Forwards complete token request URLs to TokenApi and returns its Observables as they are. Unlike
 * the other repositories, the caller builds the URL here.
 */
package demo.pixlpark.mylibrary.network.repository.token

import demo.pixlpark.mylibrary.models.AppToken
import demo.pixlpark.mylibrary.models.UserToken
import demo.pixlpark.mylibrary.network.api.tokenApi.TokenApi

import io.reactivex.rxjava3.core.Observable

class TokenRepository( val service: TokenApi) {

    fun getAppToken(url: String) :Observable<AppToken>{
        return service.getAppToken(url)
    }

    fun getUserToken(url: String): Observable<UserToken>{
        return service.getUserToken(url)
    }

}
