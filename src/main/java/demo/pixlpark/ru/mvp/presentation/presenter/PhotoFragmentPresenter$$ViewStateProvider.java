/*
 * Gives Moxy the view state for the photo presenter: every call to getViewState returns a new
 * PhotoFragmentView$$State.
 */
package demo.pixlpark.ru.mvp.presentation.presenter;

import demo.pixlpark.ru.mvp.presentation.view.PhotoFragmentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PhotoFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PhotoFragmentView$$State();
  }
}
