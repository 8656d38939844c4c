/*
 * Returns a new DocumentFragmentView$$State on each getViewState call, giving Moxy the view state
 * object it uses.
 */
package demo.pixlpark.ru.mvp.presentation.presenter;

import demo.pixlpark.ru.mvp.presentation.view.DocumentFragmentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DocumentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DocumentFragmentView$$State();
    }
}
