/*
 * Relays photo upload states from PhotoFragmentPresenter to its attached PhotoFragmentView
 * instances. Each call wraps its arguments in a command, records it with beforeApply, calls every
 * attached view directly and then reports it with afterApply. Commands kept by their strategy are
 * replayed to views that attach later, which lets a rebuilt screen show a print's last uploading
 * or success state.
 */
package demo.pixlpark.ru.mvp.presentation.view;

import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.network.ErrorResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PhotoFragmentView$$State extends MvpViewState<PhotoFragmentView> implements PhotoFragmentView {
  @Override
  public void updateSuccessPhotoState(Print print) {
    UpdateSuccessPhotoStateCommand updateSuccessPhotoStateCommand = new UpdateSuccessPhotoStateCommand(print);
    viewCommands.beforeApply(updateSuccessPhotoStateCommand);

    // Returning here skips both the direct view calls and afterApply; only what beforeApply stored
    // in the queue remains.
    if (hasNotView()) {
      return;
    }

    for (PhotoFragmentView view : views) {
      view.updateSuccessPhotoState(print);
    }

    viewCommands.afterApply(updateSuccessPhotoStateCommand);
  }

  @Override
  public void updateErrorPhotoState(Print print, ErrorResponse errorResponse) {
    UpdateErrorPhotoStateCommand updateErrorPhotoStateCommand = new UpdateErrorPhotoStateCommand(print, errorResponse);
    viewCommands.beforeApply(updateErrorPhotoStateCommand);

    if (hasNotView()) {
      return;
    }

    for (PhotoFragmentView view : views) {
      view.updateErrorPhotoState(print, errorResponse);
    }

    viewCommands.afterApply(updateErrorPhotoStateCommand);
  }

  @Override
  public void setUploadingPhotoState(Print print) {
    SetUploadingPhotoStateCommand setUploadingPhotoStateCommand = new SetUploadingPhotoStateCommand(print);
    viewCommands.beforeApply(setUploadingPhotoStateCommand);

    if (hasNotView()) {
      return;
    }

    for (PhotoFragmentView view : views) {
      view.setUploadingPhotoState(print);
    }

    viewCommands.afterApply(setUploadingPhotoStateCommand);
  }

  public class SetUploadingPhotoStateCommand extends ViewCommand<PhotoFragmentView> {
    public final Print print;

    SetUploadingPhotoStateCommand(Print print) {
      // Under AddToEndSingleStrategy a new command replaces any queued one of the same type, even
      // for a different print, so only the last uploading call is replayed.
      super("setUploadingPhotoState", AddToEndSingleStrategy.class);
      this.print = print;
    }

    @Override
    public void apply(PhotoFragmentView mvpView) {
      mvpView.setUploadingPhotoState(print);
    }
  }

  public class UpdateErrorPhotoStateCommand extends ViewCommand<PhotoFragmentView> {
    public final Print print;

    public final ErrorResponse errorResponse;

    UpdateErrorPhotoStateCommand(Print print, ErrorResponse errorResponse) {
      // SkipStrategy stores nothing, so a print error reported while no view is attached is lost
      // rather than replayed.
      super("updateErrorPhotoState", SkipStrategy.class);
      this.print = print;this.errorResponse = errorResponse;
    }

    @Override
    public void apply(PhotoFragmentView mvpView) {
      mvpView.updateErrorPhotoState(print, errorResponse);
    }
  }

  public class UpdateSuccessPhotoStateCommand extends ViewCommand<PhotoFragmentView> {
    public final Print print;

    UpdateSuccessPhotoStateCommand(Print print) {
      // Like the uploading command, only the most recent success command stays queued.
      super("updateSuccessPhotoState", AddToEndSingleStrategy.class);
      this.print = print;
    }

    @Override
    public void apply(PhotoFragmentView mvpView) {
      mvpView.updateSuccessPhotoState(print);
    }
  }
}
