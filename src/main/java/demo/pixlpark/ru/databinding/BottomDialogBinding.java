/*
 * Wraps the bottom_dialog layout, whose root LinearLayout is also the bottomDialogContainer, so
 * both fields refer to the same view. bind does no id lookup at all. It rejects a null view and
 * casts it, throwing ClassCastException if the root is not a LinearLayout.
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

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDialogContainer;

  private BottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialogContainer) {
    this.rootView = rootView;
    this.bottomDialogContainer = bottomDialogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts. Attaching by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the container is the root itself.
    LinearLayout bottomDialogContainer = (LinearLayout) rootView;

    return new BottomDialogBinding((LinearLayout) rootView, bottomDialogContainer);
  }
}
