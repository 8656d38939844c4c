// Stand-in for Yandex MapKit's MapKit object (not served by any registry): start/stop do nothing.
package com.yandex.mapkit;

public class MapKit {

    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
