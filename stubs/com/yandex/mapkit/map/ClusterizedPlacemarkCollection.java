// Stand-in for Yandex MapKit's map.ClusterizedPlacemarkCollection (not served by any registry):
// groups its placemarks that lie within the radius (in screen pixels at the camera zoom) into
// clusters, again after each camera move.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClusterizedPlacemarkCollection extends MapObject {

    private final ClusterListener clusterListener;
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();
    private final List<Cluster> clusters = new ArrayList<>();
    private double clusterRadius = -1;
    private int minZoom;

    ClusterizedPlacemarkCollection(MapObject parent, ClusterListener clusterListener) {
        super(parent);
        this.clusterListener = clusterListener;
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view, IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(this, point);
        placemark.setView(view);
        placemark.setIconStyle(style);
        placemarks.add(placemark);
        return placemark;
    }

    /** Above minZoom no clusters are formed. */
    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        recluster();
    }

    Cluster clusterOf(PlacemarkMapObject placemark) {
        for (Cluster cluster : clusters) {
            if (cluster.getPlacemarks().contains(placemark)) {
                return cluster;
            }
        }
        return null;
    }

    @Override
    void recluster() {
        clusters.clear();
        float zoom = map.getCameraPosition().getZoom();
        if (clusterRadius < 0 || zoom > minZoom) {
            return;
        }
        List<PlacemarkMapObject> left = new ArrayList<>(placemarks);
        while (!left.isEmpty()) {
            List<PlacemarkMapObject> group = new ArrayList<>();
            group.add(left.remove(0));
            double[] seed = Map.toPixels(group.get(0).getGeometry(), zoom);
            for (Iterator<PlacemarkMapObject> it = left.iterator(); it.hasNext(); ) {
                PlacemarkMapObject placemark = it.next();
                double[] pixels = Map.toPixels(placemark.getGeometry(), zoom);
                if (Math.hypot(pixels[0] - seed[0], pixels[1] - seed[1]) <= clusterRadius) {
                    group.add(placemark);
                    it.remove();
                }
            }
            if (group.size() > 1) {
                Cluster cluster = new Cluster(group);
                clusters.add(cluster);
                clusterListener.onClusterAdded(cluster);
            }
        }
    }
}
