/*
 * Gives typed access to the badge layout: a FrameLayout root and its notificationsBadgeTextView.
 * inflate always routes through bind. bind finds the TextView by id and builds the holder, or
 * throws a NullPointerException whose message carries the resource name of the missing view.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationsBadgeTextView;

  private BadgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadgeTextView) {
    this.rootView = rootView;
    this.notificationsBadgeTextView = notificationsBadgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the badge root rather than the parent, which is what
    // bind casts. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // On a failed lookup, the break skips the return and leaves id set to the missing view's id
    // for the message below.
    missingId: {
      id = R.id.notificationsBadgeTextView;
      TextView notificationsBadgeTextView = rootView.findViewById(id);
      if (notificationsBadgeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new BadgeBinding((FrameLayout) rootView, notificationsBadgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
