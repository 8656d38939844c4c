/*
 * Creates a new TokenRepository around the given TokenApi on each call.
 */
package demo.pixlpark.mylibrary.network.repository.token

import demo.pixlpark.mylibrary.network.api.tokenApi.TokenApi

object TokenProvider {
    fun provideTokenRepository(service: TokenApi) : TokenRepository{
        return TokenRepository(service)
    }
}
