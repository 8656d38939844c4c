/*
 * Binds DocumentFragment's single presenter field for Moxy: getPresenterFields returns one field
 * descriptor, whose providePresenter creates a new DocumentPresenter and whose bind writes it into
 * the fragment's public documentPresenter field.
 */
package demo.pixlpark.ru.ui.fragments.documents;

import demo.pixlpark.ru.mvp.presentation.presenter.DocumentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DocumentFragment$$PresentersBinder extends PresenterBinder<DocumentFragment> {

    @Override
    public List<PresenterField<? super DocumentFragment>> getPresenterFields() {
        List<PresenterField<? super DocumentFragment>> list = new ArrayList<>(1);
        list.add(new DocumentPresenterBinder());
        return list;
    }

    public class DocumentPresenterBinder extends PresenterField<DocumentFragment> {


        public DocumentPresenterBinder() {
            super("documentPresenter", null, DocumentPresenter.class);
        }

        @Override
        public void bind(DocumentFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter having created a DocumentPresenter for this
            // field.
            target.documentPresenter = (DocumentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DocumentFragment delegateTarget) {
            return new DocumentPresenter();
        }
    }
}
