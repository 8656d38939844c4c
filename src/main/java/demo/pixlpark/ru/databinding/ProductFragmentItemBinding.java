/*
 * Binds the product_fragment_item layout, a LinearLayout root with two TextViews found by id. bind
 * checks content, then item_number, and throws with the resource name of the first one missing.
 * ll1 is the root itself rather than a looked-up child, so it equals getRoot().
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class ProductFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final LinearLayout ll1;

  private ProductFragmentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView itemNumber, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the LinearLayout root is returned; parent, when given, only lends
    // layout parameters until addView runs.
    View root = inflater.inflate(R.layout.product_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If content is missing, item_number is never checked and the error names content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; no id lookup is done for it.
      LinearLayout ll1 = (LinearLayout) rootView;

      return new ProductFragmentItemBinding((LinearLayout) rootView, content, itemNumber, ll1);
    }
    // Resolves the missing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
