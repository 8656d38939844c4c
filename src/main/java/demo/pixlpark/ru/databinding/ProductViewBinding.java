/*
 * Binds the product_view layout, a ConstraintLayout root with eight required children. inflate
 * creates the tree and passes its root to bind. bind finds each child by id in a fixed order and,
 * on the first miss, throws with that id's resource name; otherwise the private constructor stores
 * them. The ConstraintLayout Guideline helpers are required as well, so they too must be present
 * in the layout.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class ProductViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with the LinearLayout class; Java keeps type and variable names
   * apart, so declarations of that type still compile.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final TextView description;

  /**
   * Guidelines only position sibling views, but they are looked up and required like every other
   * child here.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageArrow;

  /**
   * imageView and textView are found under ids whose names differ from the field names; see bind.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPrice;

  private ProductViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull Guideline guideline3, @NonNull ImageView imageArrow,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textViewPrice) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.description = description;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.imageArrow = imageArrow;
    this.imageView = imageView;
    this.textView = textView;
    this.textViewPrice = textViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the ConstraintLayout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.product_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the first missing
    // view's id; eight checks run at most.
    missingId: {
      id = R.id.LinearLayout;
      LinearLayout LinearLayout = rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageViewФотоТовара;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewНазвание;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ProductViewBinding((ConstraintLayout) rootView, LinearLayout, description,
          guideline, guideline3, imageArrow, imageView, textView, textViewPrice);
    }
    // The message carries the full resource name of the missing id, e.g. the id/guideline3 entry
    // if that Guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
