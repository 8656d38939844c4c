// Stand-in for Yandex MapKit's Animation (not served by any registry): the stand-in map moves the
// camera at once, so the values are only kept.
package com.yandex.mapkit;

public class Animation {

    public enum Type { SMOOTH }

    public final Type type;
    public final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
