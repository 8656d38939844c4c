/*
 * Declares what a document screen receives: success and uploading calls use AddToEndSingle, so a
 * reattached view gets the latest, while error calls use Skip and are never replayed.
 */
package demo.pixlpark.ru.mvp.presentation.view;

import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.network.ErrorResponse;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

public interface DocumentFragmentView extends MvpView {
    @AddToEndSingle
    void updateSuccessState(Document document);

    @Skip
    void updateErrorState(Document document, ErrorResponse errorResponse);

    @AddToEndSingle
    void setUploadingState(Document document);
}
