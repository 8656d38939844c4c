/*
 * Wraps the photo_bootom_sheet layout, whose root view is itself the LinearLayout exposed as
 * bottomSheet, so getRoot and bottomSheet return the same object. Callers either inflate the
 * layout, which ends in bind, or pass an existing view straight to bind.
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

public final class PhotoBootomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  private PhotoBootomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBootomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBootomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params while this
    // method still controls the add; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_bootom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBootomSheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout; nothing else is
    // looked up.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    return new PhotoBootomSheetBinding((LinearLayout) rootView, bottomSheet);
  }
}
