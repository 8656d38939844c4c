/*
 * Wraps an ApiSite, exposing its title, its url as key, and a mutable isChoosen flag.
 */
package demo.pixlpark.ru.ui.testApp

import demo.pixlpark.mylibrary.network.ApiSite

class Site(private val apiSite: ApiSite) {
    var isChoosen: Boolean = false

    fun getTitle(): String? {
        return apiSite.title
    }

    fun getKey(): String? {
        return apiSite.url
    }
}
