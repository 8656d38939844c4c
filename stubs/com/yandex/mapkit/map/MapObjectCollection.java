// Stand-in for Yandex MapKit's map.MapObjectCollection (not served by any registry): keeps the
// objects added to it and its tap listeners.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {

    private final List<MapObject> objects = new ArrayList<>();
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    MapObjectCollection(Map map) {
        super(null);
        this.map = map;
    }

    public void clear() {
        objects.clear();
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(this, listener);
        objects.add(collection);
        return collection;
    }

    /** The newest listener is asked first; the first that returns true ends the tap. */
    @Override
    boolean deliverTap(MapObject target, Point point) {
        for (int i = tapListeners.size() - 1; i >= 0; i--) {
            if (tapListeners.get(i).onMapObjectTap(target, point)) {
                return true;
            }
        }
        return super.deliverTap(target, point);
    }

    @Override
    void recluster() {
        for (MapObject object : objects) {
            object.recluster();
        }
    }
}
