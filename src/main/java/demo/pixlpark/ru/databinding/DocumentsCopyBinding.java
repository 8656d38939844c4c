/*
 * Wraps the documents_copy layout, whose root must be a ConstraintLayout, and exposes its one
 * required child, the TextInputLayout with id copies. inflate inflates the layout unattached,
 * optionally adds it to the parent, then calls bind. bind throws NullPointerException naming the
 * id if copies is absent.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;

public final class DocumentsCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout copies;

  private DocumentsCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout copies) {
    this.rootView = rootView;
    this.copies = copies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches the right tree;
    // attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.documents_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copies;
      TextInputLayout copies = rootView.findViewById(id);
      if (copies == null) {
        break missingId;
      }

      // The root is cast here, so a root of a different type throws ClassCastException.
      return new DocumentsCopyBinding((ConstraintLayout) rootView, copies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
