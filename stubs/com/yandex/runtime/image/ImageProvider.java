// Stand-in for Yandex MapKit's runtime.image.ImageProvider (not served by any registry).
package com.yandex.runtime.image;

import android.graphics.Bitmap;

public abstract class ImageProvider {

    public abstract String getId();

    public abstract Bitmap getImage();
}
