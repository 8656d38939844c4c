// Stand-in for the uCrop fork's UCrop builder (the fork is not served by any registry). start()
// opens UCropActivity, which crops without a UI and answers REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 7302;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_RECT = "com.yalantis.ucrop.Rect";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.optionBundle);
        return this;
    }

    public UCrop withConfiguration(UCropConfiguration configuration) {
        extras.putAll(configuration.getUCropConfigurationBundle());
        return this;
    }

    public UCrop withLocalization(UCropLocalization localization) {
        extras.putAll(localization.getUCropLocalizationBundle());
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(
                new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        final Bundle optionBundle = new Bundle();

        /**
         * The previous crop in source pixels, as the caller keeps it: left and top are the image
         * offset from the crop box (zero or negative), bottom - top is the box height.
         */
        public void setRectF(float left, float top, float right, float bottom) {
            optionBundle.putParcelable(EXTRA_RECT, new RectF(left, top, right, bottom));
        }
    }
}
