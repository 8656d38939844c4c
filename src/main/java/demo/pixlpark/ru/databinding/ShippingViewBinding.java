package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

/**
 * The type Shipping view binding.
 */
public final class ShippingViewBinding implements ViewBinding {
  /**
   * bind requires all twelve child views and fails on the first one that is absent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Address.
   */
  @NonNull
  public final TextView address;

  /**
   * The Button.
   */
  @NonNull
  public final TextView button;

  /**
   * The Company name.
   */
  @NonNull
  public final TextView companyName;

  /**
   * The Full address.
   */
  @NonNull
  public final TextView fullAddress;

  /**
   * The Map container.
   */
  @NonNull
  public final LinearLayout mapContainer;

  /**
   * The Map iv.
   */
  @NonNull
  public final ImageView mapIv;

  /**
   * The Phone.
   */
  @NonNull
  public final TextView phone;

  /**
   * The Phone container.
   */
  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * The Phone iv.
   */
  @NonNull
  public final ImageView phoneIv;

  /**
   * The Shipping container.
   */
  @NonNull
  public final LinearLayout shippingContainer;

  /**
   * The Show on map.
   */
  @NonNull
  public final TextView showOnMap;

  /**
   * The Working hours.
   */
  @NonNull
  public final TextView workingHours;

  private ShippingViewBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView button, @NonNull TextView companyName, @NonNull TextView fullAddress,
      @NonNull LinearLayout mapContainer, @NonNull ImageView mapIv, @NonNull TextView phone,
      @NonNull LinearLayout phoneContainer, @NonNull ImageView phoneIv,
      @NonNull LinearLayout shippingContainer, @NonNull TextView showOnMap,
      @NonNull TextView workingHours) {
    this.rootView = rootView;
    this.address = address;
    this.button = button;
    this.companyName = companyName;
    this.fullAddress = fullAddress;
    this.mapContainer = mapContainer;
    this.mapIv = mapIv;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.phoneIv = phoneIv;
    this.shippingContainer = shippingContainer;
    this.showOnMap = showOnMap;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the shipping view binding.
   */
  @NonNull
  public static ShippingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the shipping view binding.
   */
  @NonNull
  public static ShippingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the FrameLayout rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.shipping_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given shipping view view.
   *
   * @param rootView     The view to bind the shipping view to.
   * @return the shipping view binding.
   */
  @NonNull
  public static ShippingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, and id always holds the one being tried. If several views are
    // absent, only the earliest in this sequence is named.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // button is declared and found as a TextView. A layout that gives this id to a Button still
      // binds, since Button extends TextView.
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.fullAddress;
      TextView fullAddress = rootView.findViewById(id);
      if (fullAddress == null) {
        break missingId;
      }

      id = R.id.map_container;
      LinearLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_iv;
      ImageView mapIv = rootView.findViewById(id);
      if (mapIv == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_iv;
      ImageView phoneIv = rootView.findViewById(id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.shipping_container;
      LinearLayout shippingContainer = rootView.findViewById(id);
      if (shippingContainer == null) {
        break missingId;
      }

      id = R.id.show_on_map;
      TextView showOnMap = rootView.findViewById(id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.workingHours;
      TextView workingHours = rootView.findViewById(id);
      if (workingHours == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is only detected once every child has been
      // found.
      return new ShippingViewBinding((FrameLayout) rootView, address, button, companyName,
          fullAddress, mapContainer, mapIv, phone, phoneContainer, phoneIv, shippingContainer,
          showOnMap, workingHours);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // and that exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
