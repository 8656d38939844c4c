// Stand-in for Yandex MapKit's map.PlacemarkMapObject (not served by any registry): keeps its point,
// view, icon and style.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {

    private final Point geometry;
    private ViewProvider view;
    private ImageProvider icon;
    private IconStyle iconStyle;

    PlacemarkMapObject(MapObject parent, Point geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setView(ViewProvider view) {
        this.view = view;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    /**
     * Test hook: a tap on this placemark. A placemark inside a cluster is hidden by it, so the
     * cluster gets the tap; otherwise it goes to the tap listeners of the collections above.
     */
    public boolean tap() {
        if (parent instanceof ClusterizedPlacemarkCollection) {
            Cluster cluster = ((ClusterizedPlacemarkCollection) parent).clusterOf(this);
            if (cluster != null) {
                return cluster.tap();
            }
        }
        return deliverTap(this, geometry);
    }
}
