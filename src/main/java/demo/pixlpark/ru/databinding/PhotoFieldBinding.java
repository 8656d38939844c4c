/*
 * Wraps the photo_field layout, whose root LinearLayout is also exposed as field, so getRoot and
 * field are one object. The inflate overloads build the view and end in bind, which only
 * null-checks and casts the root.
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

public final class PhotoFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout field;

  private PhotoFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.photo_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because field is the root; a non-LinearLayout root fails here with
    // ClassCastException.
    LinearLayout field = (LinearLayout) rootView;

    return new PhotoFieldBinding((LinearLayout) rootView, field);
  }
}
