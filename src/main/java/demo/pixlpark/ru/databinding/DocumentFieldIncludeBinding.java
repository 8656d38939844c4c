/*
 * Wraps a layout whose only bound view is its LinearLayout root. It is used standalone through
 * inflate, and as an include inside DocumentDocLayoutIncludeBinding.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class DocumentFieldIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docField;

  private DocumentFieldIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docField) {
    this.rootView = rootView;
    this.docField = docField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFieldIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFieldIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_field_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFieldIncludeBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time. This check turns a null argument into a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // docField and rootView are the same object. The root must be a LinearLayout, or the cast
    // throws.
    LinearLayout docField = (LinearLayout) rootView;

    return new DocumentFieldIncludeBinding((LinearLayout) rootView, docField);
  }
}
