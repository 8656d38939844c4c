package demo.pixlpark.mylibrary.network

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.AppToken
import demo.pixlpark.mylibrary.models.UserToken
import demo.pixlpark.mylibrary.network.api.tokenApi.TokenApi
import demo.pixlpark.mylibrary.network.repository.token.Token
import demo.pixlpark.mylibrary.network.repository.token.TokenProvider
import demo.pixlpark.mylibrary.network.repository.token.TokenRepository
import io.reactivex.rxjava3.core.Observable

/**
 * Gives the app and user tokens as observables. Stored tokens are reused unless a new one is
 * asked for; an app token is also renewed when TokenManager reports it expired.
 */
object TokenController {

    private fun repository(): TokenRepository =
        TokenProvider.provideTokenRepository(ClientAPI.getRetrofitClient().create(TokenApi::class.java))

    /**
     * A token fetched from the server gets the current time in seconds, which expiry counts from.
     */
    fun appTokenObservable(isRequestNewAppToken: Boolean): Observable<AppToken> {
        val stored = Settings.getInstance().appToken
        if (!isRequestNewAppToken && stored != null && !TokenManager.isAppTokenExpired())
            return Observable.just(stored)
        val url = "/app/init?publicKey=" + ClientAPI.getPublicKey() + "&bundle=164&os=android"
        return repository().getAppToken(url).map { appToken ->
            requireNotNull(appToken).also { it.time = System.currentTimeMillis() / 1000 }
        }
    }

    /**
     * A new user token is an anonymous one, requested with the given app token.
     */
    fun userTokenObservable(appToken: AppToken, isRequestNewUserToken: Boolean): Observable<UserToken> {
        val stored = Settings.getInstance().userToken
        if (!isRequestNewUserToken && stored != null)
            return Observable.just(stored)
        val url = "/account/anonymous/?appToken=" + appToken.appToken
        return repository().getUserToken(url).map { userToken -> requireNotNull(userToken) }
    }

    fun createTokenObserVable(appToken: AppToken, userTokenObservable: Observable<UserToken>): Observable<Token> {
        return userTokenObservable.map { userToken -> Token(appToken, userToken) }
    }

    fun updateTokens(tokens: Token) {
        Settings.getInstance().appToken = tokens.appToken
        Settings.getInstance().userToken = tokens.userToken
    }

    /**
     * Both tokens in one step; the result is stored in Settings before it is emitted.
     */
    fun tokenObservable(isRequestNewAppToken: Boolean, isRequestNewUserToken: Boolean): Observable<Token> {
        return appTokenObservable(isRequestNewAppToken)
            .flatMap { appToken -> createTokenObserVable(appToken, userTokenObservable(appToken, isRequestNewUserToken)) }
            .doOnNext { tokens -> updateTokens(tokens) }
    }
}
