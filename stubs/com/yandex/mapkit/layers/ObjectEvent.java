// Stand-in for Yandex MapKit's layers.ObjectEvent (not served by any registry): a type only.
package com.yandex.mapkit.layers;

public class ObjectEvent {
}
