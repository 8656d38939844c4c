/*
 * Stands between a presenter and its DocumentFragmentView instances. Each view call becomes a
 * command object, is handed to the command queue with beforeApply, is forwarded to every attached
 * view and is then passed to afterApply. The queue keeps commands according to their strategy and
 * replays them to a view that attaches later, so for AddToEndSingle calls, state set while no view
 * is attached still reaches the view.
 */
package demo.pixlpark.ru.mvp.presentation.view;

import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.mylibrary.network.ErrorResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DocumentFragmentView$$State extends MvpViewState<DocumentFragmentView> implements DocumentFragmentView {
  @Override
  public void updateSuccessState(Document document) {
    UpdateSuccessStateCommand updateSuccessStateCommand = new UpdateSuccessStateCommand(document);
    viewCommands.beforeApply(updateSuccessStateCommand);

    // With no attached view the method returns right after beforeApply and skips afterApply, so
    // the command survives only if its strategy kept it in the queue.
    if (hasNotView()) {
      return;
    }

    for (DocumentFragmentView view : views) {
      view.updateSuccessState(document);
    }

    viewCommands.afterApply(updateSuccessStateCommand);
  }

  @Override
  public void updateErrorState(Document document, ErrorResponse errorResponse) {
    UpdateErrorStateCommand updateErrorStateCommand = new UpdateErrorStateCommand(document, errorResponse);
    viewCommands.beforeApply(updateErrorStateCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentFragmentView view : views) {
      view.updateErrorState(document, errorResponse);
    }

    viewCommands.afterApply(updateErrorStateCommand);
  }

  @Override
  public void setUploadingState(Document document) {
    SetUploadingStateCommand setUploadingStateCommand = new SetUploadingStateCommand(document);
    viewCommands.beforeApply(setUploadingStateCommand);

    if (hasNotView()) {
      return;
    }

    for (DocumentFragmentView view : views) {
      view.setUploadingState(document);
    }

    viewCommands.afterApply(setUploadingStateCommand);
  }

  public class SetUploadingStateCommand extends ViewCommand<DocumentFragmentView> {
    public final Document document;

    SetUploadingStateCommand(Document document) {
      // AddToEndSingle drops earlier queued commands of this type before adding the new one, so a
      // reattached view gets only the latest uploading state.
      super("setUploadingState", AddToEndSingleStrategy.class);
      this.document = document;
    }

    @Override
    public void apply(DocumentFragmentView mvpView) {
      mvpView.setUploadingState(document);
    }
  }

  public class UpdateErrorStateCommand extends ViewCommand<DocumentFragmentView> {
    public final Document document;

    public final ErrorResponse errorResponse;

    UpdateErrorStateCommand(Document document, ErrorResponse errorResponse) {
      // SkipStrategy keeps nothing in the queue, so an error issued while no view is attached
      // never reaches a view.
      super("updateErrorState", SkipStrategy.class);
      this.document = document;this.errorResponse = errorResponse;
    }

    @Override
    public void apply(DocumentFragmentView mvpView) {
      mvpView.updateErrorState(document, errorResponse);
    }
  }

  public class UpdateSuccessStateCommand extends ViewCommand<DocumentFragmentView> {
    public final Document document;

    UpdateSuccessStateCommand(Document document) {
      super("updateSuccessState", AddToEndSingleStrategy.class);
      this.document = document;
    }

    @Override
    public void apply(DocumentFragmentView mvpView) {
      mvpView.updateSuccessState(document);
    }
  }
}
