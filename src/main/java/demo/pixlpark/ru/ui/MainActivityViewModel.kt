/*
 * Publishes the current API base URL and a matching View visibility as LiveData, so a screen can
 * show which server it uses.
 */
package demo.pixlpark.ru.ui

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import demo.pixlpark.mylibrary.network.ApiSite
import demo.pixlpark.mylibrary.network.ClientAPI

class MainActivityViewModel : ViewModel() {

    var apiSiteIndicatorVisibility: MutableLiveData<Int> = MutableLiveData()
    var apiSiteIndicatorText: MutableLiveData<String> = MutableLiveData()

    /**
     * Assigns LiveData values directly, so it must be called on the main thread.
     */
    fun setViewsState() {
        val site = ClientAPI.getBaseUrl()
        apiSiteIndicatorText.value = site
        // Only the production URL hides the indicator. Any other base URL shows it.
        val visibility = when (site) {
            ApiSite.PRODUCTION.url -> View.GONE
            else -> View.VISIBLE
        }
        apiSiteIndicatorVisibility.value = visibility
    }

}
