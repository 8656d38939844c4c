/*
 * Tells Moxy how to fill PhotoFragment's presenter field: getPresenterFields returns a single
 * PresenterBinder, whose providePresenter makes a new PhotoFragmentPresenter and whose bind stores
 * the presenter Moxy hands back into the fragment.
 */
package demo.pixlpark.ru.ui.fragments.photos;

import demo.pixlpark.ru.mvp.presentation.presenter.PhotoFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PhotoFragment$$PresentersBinder extends moxy.PresenterBinder<PhotoFragment> {

    @Override
    public List<PresenterField<? super PhotoFragment>> getPresenterFields() {
        List<PresenterField<? super PhotoFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<PhotoFragment> {
        public PresenterBinder() {
            super("presenter", null, PhotoFragmentPresenter.class);
        }

        @Override
        public void bind(PhotoFragment target, MvpPresenter presenter) {
            // The cast expects the object providePresenter made, and the assignment needs
            // PhotoFragment.presenter to stay of that type and reachable from this package.
            target.presenter = (PhotoFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhotoFragment target) {
            return new PhotoFragmentPresenter();
        }
    }

}
