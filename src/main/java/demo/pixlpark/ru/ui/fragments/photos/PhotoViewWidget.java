/*
 * Compound LinearLayout that shows one Print as a card: its preview, quantity, quality and crop
 * warnings, and upload progress. setPhoto stores the print and presenter, then loadImage hands the
 * file to PhotoLoader. The loader's callback hides the spinner, rates quality and cropping, and
 * calls checkLoadingState; a missing path or a load failure shows a deleted-file message instead.
 * checkLoadingState picks one of three control states, and the error state's retry button uploads
 * again through the presenter.
 */
package demo.pixlpark.ru.ui.fragments.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.QualityChecker;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.docs_photos.PhotoResponse;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.models.shoppingCart.PreviewCallback;
import demo.pixlpark.mylibrary.photoUtils.PhotoErrorLoadStatus;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.databinding.PhotoViewBinding;
import demo.pixlpark.ru.mvp.presentation.presenter.PhotoFragmentPresenter;

import java.io.File;
import java.util.List;

import retrofit2.Call;

public class PhotoViewWidget extends LinearLayout {
    private static final String LOG_TAG = PhotoViewWidget.class.getSimpleName();

    public PhotoViewBinding photoViewBinding;

    private final Context context;

    private Print print;

    private LifecycleOwner lifecycleOwner;

    private PhotoFragmentPresenter presenter;

    private PhotoErrorLoadStatus photoErrorLoadStatus;
    private Call<List<PhotoResponse>> call;
    private Bitmap image;

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public PhotoViewWidget(Context context, boolean useDataBindings) {
        super(context);
        this.context = context;
        init();
    }

    public PhotoViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PhotoViewWidget(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
        this.context = context;
        init();

    }

    /**
     * Inflates photo_view as a data-bound child of this layout and hides the photo, crop and
     * delete controls until a photo is loaded.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        photoViewBinding = DataBindingUtil.
                inflate(inflater, R.layout.photo_view, this, true);

        photoViewBinding.include.imageViewPhoto.setVisibility(View.INVISIBLE);
        photoViewBinding.cropButton.setVisibility(View.INVISIBLE);
        photoViewBinding.imageButtonDelete.setVisibility(View.INVISIBLE);

        String hexCode = Settings.getInstance().getConfiguration().getColors().getOnWhite();


        // The configured on-white colour tints the spinner and crop icon; an empty or unparsable
        // hex string leaves light grey.
        int onWhiteColor = Color.LTGRAY;

        if (!TextUtils.isEmpty(hexCode))
            try {
                onWhiteColor = Color.parseColor(hexCode);
            } catch (Exception e) {
            }

        photoViewBinding.imageProgressBar.getIndeterminateDrawable().setTint(onWhiteColor);
        photoViewBinding.cropButton.getDrawable().setTint(onWhiteColor);

        photoViewBinding.cropButton.invalidate();

        // Shared failure handler, used both for a missing file path and by PhotoLoader on load
        // errors; it shows the localised deleted-file text, falling back to the app string when
        // that text is empty.
        photoErrorLoadStatus = () -> {

            photoViewBinding.mainProgressBar.setVisibility(View.GONE);
            photoViewBinding.include.imageViewQuality.setVisibility(View.GONE);

            String message = Settings.getLocalization().getStore().getDeletedFile();
            if (TextUtils.isEmpty(message))
                message = getContext().getString(R.string.deletedFile);

            photoViewBinding.include.photowidgetErrorTv.setText(message);
            photoViewBinding.include.photowidgetErrorTv.setVisibility(View.VISIBLE);
        };
    }


    /**
     * Must run before checkLoadingState or setErrorState, which read the stored print, and before
     * any retry, which needs the presenter.
     */
    public void setPhoto(final Print print, Product product, PhotoFragmentPresenter photoFragmentPresenter) {
        Log_d("setPhoto", "setPhoto");
        this.presenter = photoFragmentPresenter;
        this.print = print;

        photoViewBinding.quantityView.setValue(print.getPrintsCount());

        PhotoEditorSettings photoEditorSettings = product.getPhotoEditorSettings();

        loadImage(print, photoEditorSettings);

    }

    private void loadImage(final Print print, PhotoEditorSettings photoEditorSettings) {

        float scaleCoefficient = 0.9f;
        // Previews are limited to 90% of the display width, e.g. 972 px on a 1080 px display.
        float maxImageWidth = Lib0.displayWidth * scaleCoefficient;

        Float cutWarningThreshold = photoEditorSettings.getCutWarningThreshold();

        // A missing threshold defaults to 1.0, which calculateCroppingPercent scales to 100, so
        // the crop warning then needs more than 100 percent.
        if (cutWarningThreshold == null)
            cutWarningThreshold = 1.0f;

        // The lambda below can capture only an effectively final variable, and cutWarningThreshold
        // is reassigned above.
        Float finalCutWarningThreshold = cutWarningThreshold;



        final String filePath = print.getFilePath();

        PhotoLoader photoLoader = new PhotoLoader();

        photoViewBinding.mainProgressBar.setVisibility(View.VISIBLE);
        photoViewBinding.imageButtonDelete.setVisibility(View.VISIBLE);

        if (filePath != null) {
            // Runs when PhotoLoader reports the preview, so the spinner stays visible and no
            // quality or crop result is shown until the loader answers.
            PreviewCallback previewCallback = (quality, croppingPercent, loadTime, viewWidth, viewHeight,
                                               leftOffsetFraction, bottomOffsetFraction, bitmap) -> {
                photoViewBinding.mainProgressBar.setVisibility(View.GONE);

                calculateQuality(print, photoEditorSettings);
                calculateCroppingPercent(print, finalCutWarningThreshold);

                checkLoadingState(this.print);

                this.image = bitmap;
            };

            photoLoader.loadImage(context, new File(filePath), print, photoViewBinding.include.imageViewPhoto,
                    maxImageWidth, photoEditorSettings, previewCallback, photoErrorLoadStatus);
        } else {
            // With no file path nothing is loaded and the deleted-file message shows at once.
            photoErrorLoadStatus.viewErrorStatus();
        }
    }

    /**
     * Error wins over uploading, because it is applied after it and returns before the uploaded
     * check; with no flag set and no uploaded response, the controls stay as they are.
     */
    public void checkLoadingState(Print print) {
        if (print.isUploading()) {
            setUploadingState();
        }
        if (print.isErrorUploading()) {
            setErrorState();
            return;
        }

        if (isPrintUploaded(print)) {
            setUploadedState();
        }
    }

    private void uploadPhoto(Print print) {
        // Keeps a second tap from starting another upload while one is running; setErrorState
        // clears the flag so that a retry passes this check.
        if (!print.isUploading()) {
            presenter.uploadPhoto(print, context);
        }
    }

    private boolean isPrintUploaded(Print print) {
        if (print.getPhotoResponse() == null) {
            return false;
        }
        return print.getPhotoResponse().isUploaded();
    }

    private void calculateQuality(Print print, PhotoEditorSettings photoEditorSettings) {

        // The result is stored on the print, and a true result shows the bad-quality icon.
        boolean quality = QualityChecker.check(print, photoEditorSettings);

        print.setQuality(quality);

        showBadQualityIcon(quality);
    }

    private void calculateCroppingPercent(Print print, Float cutWarningThreshold) {
        // Percent of the image area outside the item is round(100 − item area × 100 / image area);
        // e.g. an 800×600 item on a 1000×600 image gives 100 − 80 = 20.
        float itemWidth = print.getItemWidth();

        float itemHeight = print.getItemHeight();

        float imageWidth = print.getImageWidth();

        float imageHeight = print.getImageHeight();

        //залезание фото за границы холста
        int percent = (int) Math.round(100.0 - itemWidth * itemHeight * 100.0 / (imageWidth * imageHeight));


        // The value is stored before clamping, so an item larger than the image leaves a negative
        // value on the print, e.g. −20 for 1200×600 over 1000×600, while the message shows 0.
        print.setCroppingPercent(percent);


        String message = Settings.getLocalization().getPhotoEditor().getCropWarning_();

        if (percent < 0)
            percent = 0;

        message = message.replace("$percent", String.valueOf(percent));



        // The threshold is a fraction, so 0.15 warns above 15 percent; INVISIBLE rather than GONE
        // keeps the label's space so the card doesn't shift.
        if (percent > (cutWarningThreshold * 100)) {
            photoViewBinding.cropInfo.setText(message);
            photoViewBinding.cropInfo.setVisibility(VISIBLE);
        } else
            photoViewBinding.cropInfo.setVisibility(INVISIBLE);
    }

    public void showBadQualityIcon(boolean show) {
        photoViewBinding.include.imageViewQuality.setVisibility(show ? VISIBLE : GONE);
    }

    public void Log_d(String methodName, String message) {
        LogMy.d(LOG_TAG,
                methodName + " " +  message);
    }

    public void setUploadedState() {
        // Uses the same colour fallback as init: light grey when the configured hex is empty or
        // unparsable.
        String hexCode = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        int colorOnWhite = Color.LTGRAY;

        try {
            if (!TextUtils.isEmpty(hexCode))
                colorOnWhite = Color.parseColor(hexCode);
        } catch (IllegalArgumentException e) {
        }

        photoViewBinding.errorUploadingButton.setVisibility(GONE);
        photoViewBinding.imageProgressBar.setVisibility(GONE);
        photoViewBinding.cropButton.setVisibility(VISIBLE);
        photoViewBinding.cropButton.getDrawable().setTint(colorOnWhite);
    }

    public void setUploadingState() {
        photoViewBinding.cropButton.setVisibility(GONE);
        photoViewBinding.errorUploadingButton.setVisibility(GONE);
        photoViewBinding.errorUploadingButton.setVisibility(GONE);

        photoViewBinding.imageProgressBar.setVisibility(VISIBLE);
    }

    public void setErrorState() {
        photoViewBinding.cropButton.setVisibility(GONE);
        photoViewBinding.imageProgressBar.setVisibility(GONE);
        photoViewBinding.errorUploadingButton.setVisibility(VISIBLE);
        // Clearing the flag lets uploadPhoto start a new upload when retry is pressed.
        print.setUploading(false);

        // Retry asks the presenter to upload again and switches to the uploading look at once,
        // without waiting for the presenter.
        photoViewBinding.errorUploadingButton.setOnClickListener(v -> {
            uploadPhoto(print);
            setUploadingState();
        });
    }
}
