/*
 * Looks up the device's last known location, caches it in a shared instance, and passes it to a
 * listener. newInstance must run before getInstance, or reading the lateinit instance throws. When
 * coarse-location permission is missing, the lookup may request it, but the listener is still
 * called at once with the cached value, which may be null.
 */
package demo.pixlpark.ru.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import demo.pixlpark.mylibrary.Settings

class LocationManager {

    companion object{
        private lateinit var instance: LocationManager
        fun newInstance(){
            instance =
                LocationManager()
        }
        fun getInstance() : LocationManager{
            return instance
        }
    }

    var currentLocation: Location? = null

    fun getLastKnownLocation(activity: Activity,
                                     locationGettingListener: LocationGettingListener
    ){
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // Picks the best enabled provider; when none is enabled this is null and no lookup
        // happens.
        var provider = locationManager.getBestProvider(Criteria(), true)
        if (isLocationPermissionGranted(activity)){
            // The lookup runs only while nothing is cached, so later calls keep returning the
            // first location found.
            if (provider != null && currentLocation == null) {
                currentLocation = locationManager.getLastKnownLocation(
                    provider
                )
            }
        } else {
            // No permission request is made while the isLocationPermissionAccepted flag in
            // Settings is set; the request code is 0.
            if (!Settings.getInstance().isLocationPermissionAccepted){
                ActivityCompat.requestPermissions(activity,
                    arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION),
                    0);
            }
        }
        // Called synchronously on every path, so granting permission later does not trigger
        // another callback here.
        locationGettingListener.onLoaded(currentLocation)
    }



    private fun isLocationPermissionGranted(activity: Activity): Boolean{
        if (ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        return false
    }
}
