// Stand-in for Yandex MapKit's map.MapObject (not served by any registry): keeps its user data and
// the collection it belongs to, through which taps go up.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class MapObject {

    final MapObject parent;
    Map map;
    private Object userData;

    MapObject(MapObject parent) {
        this.parent = parent;
        this.map = parent != null ? parent.map : null;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** Passes a tap on target to the tap listeners of the collections above this object. */
    boolean deliverTap(MapObject target, Point point) {
        return parent != null && parent.deliverTap(target, point);
    }

    void recluster() {
    }
}
