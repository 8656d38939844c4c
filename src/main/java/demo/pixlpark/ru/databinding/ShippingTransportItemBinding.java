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

/**
 * The type Shipping transport item binding.
 */
public final class ShippingTransportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Transport item tv.
   */
  @NonNull
  public final TextView transportItemTv;

  private ShippingTransportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transportItemTv) {
    this.rootView = rootView;
    this.transportItemTv = transportItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the shipping transport item binding.
   */
  @NonNull
  public static ShippingTransportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the shipping transport item binding.
   */
  @NonNull
  public static ShippingTransportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.shipping_transport_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given shipping transport item view.
   *
   * @param rootView     The view to bind the shipping transport item to.
   * @return the shipping transport item binding.
   */
  @NonNull
  public static ShippingTransportItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // transport_item_tv is the only required child. Any layout with that TextView under a
      // LinearLayout root binds.
      id = R.id.transport_item_tv;
      TextView transportItemTv = rootView.findViewById(id);
      if (transportItemTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the child
      // was found.
      return new ShippingTransportItemBinding((LinearLayout) rootView, transportItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
