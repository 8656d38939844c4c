/*
 * Wraps the documents_list layout, a CardView root that holds a DocumentView with id documentView.
 * bind aliases the root as the back field and looks up documentView, throwing NullPointerException
 * with the resource name if it is missing. inflate feeds a freshly inflated, unattached root into
 * bind, attaching it to the parent first when asked.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.documents.DocumentView;

public final class DocumentsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the private root returned by getRoot; bind assigns it from the cast root,
   * not from a lookup.
   */
  @NonNull
  public final CardView back;

  @NonNull
  public final DocumentView documentView;

  private DocumentsListBinding(@NonNull CardView rootView, @NonNull CardView back,
      @NonNull DocumentView documentView) {
    this.rootView = rootView;
    this.back = back;
    this.documentView = documentView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.documents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // the id check.
      CardView back = (CardView) rootView;

      id = R.id.documentView;
      DocumentView documentView = rootView.findViewById(id);
      if (documentView == null) {
        break missingId;
      }

      return new DocumentsListBinding((CardView) rootView, back, documentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
