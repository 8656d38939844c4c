package demo.pixlpark.mylibrary;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.shoppingCart.PreviewCallback;
import demo.pixlpark.mylibrary.photoUtils.ImageCoefficientCreator;

public class ImageCalculater {
    private Bitmap resource;//графический файл - картинка под фотографии
    private final String LOG_TAG = this.getClass().getSimpleName();
    private float neededProportionCoef = 0;//какое должно быть соотношение для фотографии для изображения на странице фотокниги

    public ImageCalculater() {
    }

    public void calculateSize(Bitmap resource, Print printParams, float widthOfImageView, ImageView image, PhotoEditorSettings photoEditorSettings, PreviewCallback ready) {
        float heightOfImageView;
        this.resource = resource;
        // Height-to-width ratio of the print item; the view height is the view width times this.
        neededProportionCoef = printParams.getItemHeight() / printParams.getItemWidth();
        // Cropping must come before the rotation below: it sets this.resource from the argument,
        // and rotateImage then turns whatever drawable the crop put into the ImageView.
        setCropParams(printParams, image);//кадрирование изображения
        // Must run before changeItemProportion, which swaps the render width and height set here.
        setRenderParameters(printParams, photoEditorSettings);

        if (photoEditorSettings.getDisableAutoRotate()) {//если отключен автоповорот
            if (printParams.isVertical() != photoEditorSettings.isVertical()) {
                //тут крутим фотографию на 90 градусов
                rotateImage(printParams, image, 90);
                //меняет центральное соотношение элемента, что бы он нарисовался правильно по высоте
                changeItemProportion(printParams);
            }
        }


        // Example: displayHeight 1920 gives a cap of 1280; width 1000 with ratio 1.5 gives 1500,
        // so the height becomes 1280 and the width about 853, keeping the ratio.
        heightOfImageView = widthOfImageView * (neededProportionCoef);

        //фото должно быть не выше 2/3 экрана
        if (heightOfImageView > (Lib0.displayHeight * 2) / 3.0F) {
            heightOfImageView = (Lib0.displayHeight * 2) / 3.0F;
            widthOfImageView = heightOfImageView / (neededProportionCoef);
        }

        // The casts truncate fractions of a pixel.
        image.getLayoutParams().width = (int) widthOfImageView;
        image.getLayoutParams().height = (int) heightOfImageView;
        image.invalidate();
        image.requestLayout();
        image.setVisibility(View.VISIBLE);

        if (ready != null) {
            // requestLayout only schedules a layout pass, so these bounds may still be those of
            // the previous layout.
            ready.loaded(true, image.getLeft(), image.getTop(), image.getRight(), image.getBottom(), widthOfImageView, heightOfImageView, this.resource);
        }

    }

    /**
     * подгоняет размеры ImageView без кадрирования и без обратного вызова
     *
     * @param printParams
     * @param widthOfImageView
     * @param image
     * @param photoEditorSettings
     */
    public void calculateSize(Print printParams, float widthOfImageView, ImageView image, PhotoEditorSettings photoEditorSettings) {
        float heightOfImageView;
        // Unlike the other overload, there is no crop and no setRenderParameters, but the rotation
        // still swaps the render sizes.
        neededProportionCoef = printParams.getItemHeight() / printParams.getItemWidth();
        rotateImageIfDisableAutoRotate(printParams, image, photoEditorSettings);

        heightOfImageView = widthOfImageView * (neededProportionCoef);

        //фото должно быть не выше 2/3 экрана
        if (heightOfImageView > (Lib0.displayHeight * 2) / 3.0F) {
            heightOfImageView = (Lib0.displayHeight * 2) / 3.0F;
            widthOfImageView = heightOfImageView / (neededProportionCoef);
        }

        image.getLayoutParams().width = (int) widthOfImageView;
        image.getLayoutParams().height = (int) heightOfImageView;
        image.invalidate();
        image.requestLayout();
    }

    /**
     * @param printParams
     * @param photoEditorSettings
     */
    private void rotateImageIfDisableAutoRotate(Print printParams, ImageView image, PhotoEditorSettings photoEditorSettings) {
        if (photoEditorSettings.getDisableAutoRotate()) {//если отключен автоповорот
            if (printParams.isVertical() != photoEditorSettings.isVertical()) {
                //тут крутим фотографию на 90 градусов
                rotateImage(printParams, image, 90);
                //меняет центральное соотношение элемента, что бы он нарисовался правильно по высоте
                changeItemProportion(printParams);
            }
        }

    }

    /**
     * меняет центральное соотношение элемента, что бы он нарисовался правильно по высоте,
     * и меняет местами высоту и ширину рендера
     *
     * @param printParams
     */
    private void changeItemProportion(Print printParams) {
        // After a 90 degree turn the ratio is inverted, e.g. 1.5 becomes about 0.67.
        neededProportionCoef = printParams.getItemWidth() / printParams.getItemHeight();
        //фотография повернута, поэтому размеры меняются местами
        float renderHeight = printParams.getRenderHeight();
        printParams.setRenderHeight(printParams.getRenderWidth());
        printParams.setRenderWidth(renderHeight);
    }

    private void rotateImage(Print printParams, ImageView image, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        final Drawable drawable = image.getDrawable();    // Get drawable from ImageView
        if (drawable != null) {
            // Only a BitmapDrawable is supported; any other Drawable type makes this cast throw.
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();    // Get bitmap from drawable if possible
            if (bitmap != null) {
                // A 90 degree rotation swaps the bitmap width and height; filter=true smooths the
                // resampling.
                Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (res != null) image.setImageBitmap(res);
            }
        }
    }

    public void setCropParams(Print printParams, ImageView image) {

        if (!printParams.isPrintWithBorders()) {

            // Item offsets and sizes are divided by scale to give pixels of resource.
            float scale = ImageCoefficientCreator.createCoef(printParams.getItemWidth(), printParams.getItemHeight());

            // Precondition: this.resource is already set, since the first calculateSize assigns it
            // before calling this.
            int top = Math.round(Math.abs(printParams.getImageTop() / scale));
            int left = Math.round(Math.abs(printParams.getImageLeft() / scale));

            int heightItem = Math.round(printParams.getItemHeight() / scale);
            int widthItem = Math.round(printParams.getItemWidth() / scale);

            //проверка, что вырезаемая область влезает в исходное изображение
            if ((top + heightItem) > resource.getHeight()) {
                top = Math.abs(resource.getHeight() - heightItem);
            }

            if ((left + widthItem) > resource.getWidth()) {
                left = Math.abs(resource.getWidth() - widthItem);
            }


            Bitmap crop = Bitmap.createBitmap(resource, left, top, widthItem, heightItem, new Matrix(), true);

            image.setImageBitmap(crop);
            // Later steps and callers see the cropped bitmap, not the original.
            this.resource = crop;

        }


    }

    //установить целевое разрешение
    private void setRenderParameters(Print printParams, PhotoEditorSettings photoEditorSettings) {
        float tempHeight = photoEditorSettings.getHeight();
        float tempWidth = photoEditorSettings.getWidth();

        //размеры меняются местами, только если ориентация не совпадает и автоповорот включен
        if ((tempHeight > tempWidth) == printParams.isVertical() || photoEditorSettings.getDisableAutoRotate()) {
            printParams.setRenderHeight(tempHeight);
            printParams.setRenderWidth(tempWidth);
        } else {
            printParams.setRenderHeight(tempWidth);
            printParams.setRenderWidth(tempHeight);
        }


    }


    private void Log_d(String TAG, String result) {
        Log.d(LOG_TAG, LOG_TAG + " " + result);
    }

    /**
     * вычисляем вертикальность основываясь на пропорции
     * что больше та и сторона вертикаль или горизонталь
     */
    public boolean isVertical(double proportion1, double proportion2) {
        // Equal proportions count as vertical.
        if (proportion2 >= proportion1) {
            return true;
        } else {
            return false;
        }
    }
}
