/*
 * Loads images into ImageView widgets through Glide. The main path first hides the view and sizes
 * it from print data alone. It then decodes a file to a bitmap shrunk by the print's size
 * coefficient, shows the bitmap, and hands it to ImageCalculater together with the preview
 * callback. A failed load is reported through the error-status object. The static helpers load a
 * Uri or resource id, with or without a placeholder, and clear Glide's memory cache.
 */
package demo.pixlpark.mylibrary.photoUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import demo.pixlpark.mylibrary.ImageCalculater;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.shoppingCart.PreviewCallback;

import java.io.File;

public class PhotoLoader {

    /**
     * Decodes the file at a reduced target size, skipping Glide's memory cache and animation. The
     * listener only acts on failure, and the custom target handles success.
     */
    public void loadImage(Context context, File file, Print print, ImageView imageView, float ratio,PhotoEditorSettings source, PreviewCallback callback, PhotoErrorLoadStatus photoErrorLoadStatus) {
        // The coefficient comes from the item size but divides the image size. With an item of
        // 3000 by 2000 the scale is 3, so a 6000 by 4000 image is decoded at 2000 by 1333.
        float scale = ImageCoefficientCreator.createCoef(print.getItemWidth(),print.getItemHeight());
        int width = Math.round(print.getImageWidth()/scale);
        int height = Math.round(print.getImageHeight()/scale);
        // This runs before the asynchronous load starts, so the view is hidden and sized from
        // print data before any bitmap arrives.
        setPlaceHolderImage(print,imageView,ratio,source);
        Glide.with(context)
                .asBitmap()
                .load(file)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .override(width, height))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide continue its default failure handling after
                        // the status has been shown.
                        photoErrorLoadStatus.viewErrorStatus();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide deliver the bitmap to the custom target
                        // below.
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The second sizing pass uses the decoded bitmap and passes the
                            // preview callback, unlike the placeholder pass, which works from
                            // print data only.
                            imageView.setImageBitmap(resource);
                            new ImageCalculater().calculateSize(resource,print,ratio,imageView,source,callback);
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }


    /**
     * Hides the view and sizes it from print data alone, with no bitmap and no callback.
     */
    private static void setPlaceHolderImage(Print print,ImageView imageView, float ratio, PhotoEditorSettings source) {
        imageView.setVisibility(View.INVISIBLE);
        ImageCalculater imageCalculater = new ImageCalculater();
        imageCalculater.calculateSize(print,ratio,imageView, source);
    }

    public static void loadUriImageWithPlaceHolder(Context context, Uri uri, ImageView imageView, int placeHolder){
        // Shows the placeholder resource while the Uri loads.
        Glide.with(context).load(uri).placeholder(placeHolder).into(imageView);
    }

    public static void loadUriResImage(Context context, int id, ImageView imageView, int placeHolder){
        // Loads a drawable resource id into the view, with a placeholder shown while it loads.
        Glide.with(context).load(id).placeholder(placeHolder).into(imageView);
    }

    public static void loadUriImageWithoutPlaceHolder(Uri uri,ImageView imageView){
        // Binds the request to the view itself rather than to a context, and shows no placeholder.
        Glide.with(imageView).load(uri).into(imageView);
    }

    public static void clearCache(Context context){
        // Clears only Glide's memory cache, not its disk cache; Glide requires this call on the
        // main thread.
        Glide.get(context).clearMemory();
    }
}
