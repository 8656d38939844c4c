// Stand-in for Yandex MapKit's map.IconStyle (not served by any registry).
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {

    private PointF anchor;

    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }
}
