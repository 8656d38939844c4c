/*
 * Wraps a PublicKey, exposing its title and key plus a mutable isChoosen flag.
 */
package demo.pixlpark.ru.ui.testApp

import demo.pixlpark.mylibrary.network.PublicKey

class ApiKey(private val publicKey: PublicKey) {
    var isChoosen: Boolean = false

    fun getTitle(): String? {
        return publicKey.title
    }

    fun getKey(): String? {
        return publicKey.publicKey
    }


}
