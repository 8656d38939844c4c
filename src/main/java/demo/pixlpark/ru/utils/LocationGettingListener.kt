/*
 * Callback that receives a location lookup result, or null when no location is available.
 */
package demo.pixlpark.ru.utils

import android.location.Location

interface LocationGettingListener {

    fun onLoaded(location: Location? = null)
}
