// Stand-in for Yandex MapKit's map.ClusterListener (not served by any registry).
package com.yandex.mapkit.map;

public interface ClusterListener {

    void onClusterAdded(Cluster cluster);
}
