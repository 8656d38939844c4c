/*
 * Declares what the photo screen receives: uploading and success calls are replayed to a
 * reattached view through AddToEndSingle, while error calls use Skip and are not.
 */
package demo.pixlpark.ru.mvp.presentation.view;

import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.network.ErrorResponse;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

public interface PhotoFragmentView extends MvpView {

    @AddToEndSingle
    void updateSuccessPhotoState(Print print);

    @Skip
    void updateErrorPhotoState(Print print, ErrorResponse errorResponse);

    @AddToEndSingle
    void setUploadingPhotoState(Print print);
}
