// Stand-in for Yandex MapKit's map.Cluster (not served by any registry): a group of placemarks shown
// as one placemark at their centre.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cluster {

    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    Cluster(List<PlacemarkMapObject> placemarks) {
        this.placemarks = Collections.unmodifiableList(placemarks);
        double latitude = 0;
        double longitude = 0;
        for (PlacemarkMapObject placemark : placemarks) {
            latitude += placemark.getGeometry().getLatitude();
            longitude += placemark.getGeometry().getLongitude();
        }
        appearance = new PlacemarkMapObject(null,
                new Point(latitude / placemarks.size(), longitude / placemarks.size()));
    }

    public int getSize() {
        return placemarks.size();
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }

    public void addClusterTapListener(ClusterTapListener listener) {
        tapListeners.add(listener);
    }

    /** Test hook: a tap on this cluster; the newest listener is asked first. */
    public boolean tap() {
        for (int i = tapListeners.size() - 1; i >= 0; i--) {
            if (tapListeners.get(i).onClusterTap(this)) {
                return true;
            }
        }
        return false;
    }
}
