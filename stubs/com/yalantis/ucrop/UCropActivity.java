// Stand-in for the uCrop fork's crop screen (not served by any registry). It has no UI: it crops the
// source image to a box of the chosen aspect ratio (placed and sized by the previous crop from
// Options.setRectF, else the largest centred box), writes the output Uri as JPEG and answers
// RESULT_OK with the box (ImageWidth/ImageHeight/OffsetX/OffsetY, source pixels), or RESULT_ERROR.
// The part of a box outside the image is white; without allow-print-with-border the box is fitted
// inside the image. EXIF orientation is not applied.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(
                    intent.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) throw new IOException("Cannot decode the source image");
            float width = image.getWidth();
            float height = image.getHeight();
            float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            float ratio = x > 0 && y > 0 ? x / y : width / height;

            RectF previous = intent.getParcelableExtra(UCrop.EXTRA_RECT);
            float boxHeight = previous != null && previous.height() > 0
                    ? previous.height() : Math.min(height, width / ratio);
            float boxWidth = boxHeight * ratio;
            float left = previous != null && previous.height() > 0
                    ? -previous.left : (width - boxWidth) / 2;
            float top = previous != null && previous.height() > 0
                    ? -previous.top : (height - boxHeight) / 2;
            if (!intent.getBooleanExtra(UCropConfiguration.EXTRA_ALLOWPRINTWITHBORDER, false)) {
                float scale = Math.min(1, Math.min(width / boxWidth, height / boxHeight));
                boxWidth *= scale;
                boxHeight *= scale;
                left = Math.max(0, Math.min(left, width - boxWidth));
                top = Math.max(0, Math.min(top, height - boxHeight));
            }

            int cropWidth = Math.max(1, Math.round(boxWidth));
            int cropHeight = Math.max(1, Math.round(boxHeight));
            Bitmap crop = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(crop);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(image, -left, -top, null);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra("com.yalantis.ucrop.ImageWidth", cropWidth)
                    .putExtra("com.yalantis.ucrop.ImageHeight", cropHeight)
                    .putExtra("com.yalantis.ucrop.OffsetX", Math.round(left))
                    .putExtra("com.yalantis.ucrop.OffsetY", Math.round(top)));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
