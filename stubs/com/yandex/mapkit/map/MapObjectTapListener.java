// Stand-in for Yandex MapKit's map.MapObjectTapListener (not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {

    /** Returns true when the tap is handled; it then goes no further up. */
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
