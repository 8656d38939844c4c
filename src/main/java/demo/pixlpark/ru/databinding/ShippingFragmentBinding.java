package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

/**
 * The type Shipping fragment binding.
 */
public final class ShippingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Empty shipping.
   */
  @NonNull
  public final TextView emptyShipping;

  /**
   * The Linear layout 5.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The Shipping recycle.
   */
  @NonNull
  public final RecyclerView shippingRecycle;

  private ShippingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyShipping, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView shippingRecycle) {
    this.rootView = rootView;
    this.emptyShipping = emptyShipping;
    this.linearLayout5 = linearLayout5;
    this.shippingRecycle = shippingRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the shipping fragment binding.
   */
  @NonNull
  public static ShippingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the shipping fragment binding.
   */
  @NonNull
  public static ShippingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ConstraintLayout rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.shipping_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given shipping fragment view.
   *
   * @param rootView     The view to bind the shipping fragment to.
   * @return the shipping fragment binding.
   */
  @NonNull
  public static ShippingFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run for emptyShipping, then linearLayout5, then shipping_recycle. The first one
    // absent is the one reported.
    missingId: {
      id = R.id.emptyShipping;
      TextView emptyShipping = rootView.findViewById(id);
      if (emptyShipping == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.shipping_recycle;
      RecyclerView shippingRecycle = rootView.findViewById(id);
      if (shippingRecycle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException, not as a missing-id error.
      return new ShippingFragmentBinding((ConstraintLayout) rootView, emptyShipping, linearLayout5,
          shippingRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
