package demo.pixlpark.mylibrary.models.shoppingCart;

import android.graphics.Bitmap;

/**
 * Called when a preview image has been sized and shown: the image view's bounds, its computed
 * width and height, and the loaded bitmap.
 */
public interface PreviewCallback {
    void loaded(boolean isUseImageCaching, int left, int top, int right, int bottom, float width, float height, Bitmap bitmap);
}
