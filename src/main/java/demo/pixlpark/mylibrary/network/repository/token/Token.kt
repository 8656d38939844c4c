/*
 * Pairs the app token and the user token. Either may be null or be reassigned.
 */
package demo.pixlpark.mylibrary.network.repository.token

import demo.pixlpark.mylibrary.models.AppToken
import demo.pixlpark.mylibrary.models.UserToken

data class Token(var appToken: AppToken?, var userToken: UserToken?)
