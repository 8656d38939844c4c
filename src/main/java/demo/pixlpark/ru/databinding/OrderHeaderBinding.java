/*
 * Holds typed references into the order_header layout: its ConstraintLayout root and the
 * historyTextView inside it. Either inflate overload loads the layout and passes the root to bind.
 * bind resolves the child, or throws a NullPointerException naming the absent resource id.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class OrderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own id; bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout headerId;

  @NonNull
  public final TextView historyTextView;

  private OrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerId, @NonNull TextView historyTextView) {
    this.rootView = rootView;
    this.headerId = headerId;
    this.historyTextView = historyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the attach below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type ends in ClassCastException
      // instead of the missing-view message.
      ConstraintLayout headerId = (ConstraintLayout) rootView;

      id = R.id.historyTextView;
      TextView historyTextView = rootView.findViewById(id);
      if (historyTextView == null) {
        break missingId;
      }

      return new OrderHeaderBinding((ConstraintLayout) rootView, headerId, historyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
