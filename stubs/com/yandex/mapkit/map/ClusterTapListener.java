// Stand-in for Yandex MapKit's map.ClusterTapListener (not served by any registry).
package com.yandex.mapkit.map;

public interface ClusterTapListener {

    boolean onClusterTap(Cluster cluster);
}
