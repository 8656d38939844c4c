// Stand-in for Yandex MapKit's MapKitFactory (not served by any registry): keeps the key and one
// MapKit instance, no native code.
package com.yandex.mapkit;

import android.content.Context;
import android.text.TextUtils;

public class MapKitFactory {

    private static String apiKey;
    private static MapKit instance;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /** The key must be set first, as with the real library. */
    public static void initialize(Context context) {
        if (TextUtils.isEmpty(apiKey)) {
            throw new IllegalStateException("MapKitFactory.setApiKey must be called before initialize");
        }
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
