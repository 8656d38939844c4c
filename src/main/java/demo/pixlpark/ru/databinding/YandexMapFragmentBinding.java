/*
 * Builds a typed holder for the views of the yandex_map_fragment layout, so callers reach the map,
 * the three map controls and the shipping panel through fields instead of lookups. The inflate
 * overloads create the view tree and pass its root to bind. bind finds each child by ID and fails
 * fast with the resource name of the first one that is absent. The root must be a MotionLayout,
 * and that same object fills both the root and the motionLayout field.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.mapkit.mapview.MapView;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView;

public final class YandexMapFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout mapInfo;

  @NonNull
  public final LinearLayout mapMinus;

  @NonNull
  public final LinearLayout mapPlus;

  @NonNull
  public final MapView mapView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ShippingView shippingView;

  @NonNull
  public final CardView shippingViewContainer;

  private YandexMapFragmentBinding(@NonNull MotionLayout rootView, @NonNull LinearLayout mapInfo,
      @NonNull LinearLayout mapMinus, @NonNull LinearLayout mapPlus, @NonNull MapView mapView,
      @NonNull MotionLayout motionLayout, @NonNull ShippingView shippingView,
      @NonNull CardView shippingViewContainer) {
    this.rootView = rootView;
    this.mapInfo = mapInfo;
    this.mapMinus = mapMinus;
    this.mapPlus = mapPlus;
    this.mapView = mapView;
    this.motionLayout = motionLayout;
    this.shippingView = shippingView;
    this.shippingViewContainer = shippingViewContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own root view in both cases.
    View root = inflater.inflate(R.layout.yandex_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking it. A break out of this block therefore
    // carries the ID of the first view that was not found, and later views are never searched.
    missingId: {
      id = com.pixlpark.printbucket.android.R.id.map_info;
      LinearLayout mapInfo = (LinearLayout) rootView.findViewById(id);
      if (mapInfo == null) {
        break missingId;
      }

      id = com.pixlpark.printbucket.android.R.id.map_minus;
      LinearLayout mapMinus = (LinearLayout) rootView.findViewById(id);
      if (mapMinus == null) {
        break missingId;
      }

      id = com.pixlpark.printbucket.android.R.id.map_plus;
      LinearLayout mapPlus = (LinearLayout) rootView.findViewById(id);
      if (mapPlus == null) {
        break missingId;
      }

      id = com.pixlpark.printbucket.android.R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a MotionLayout fails at this cast with a
      // ClassCastException rather than the missing-view error.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = com.pixlpark.printbucket.android.R.id.shippingView;
      ShippingView shippingView = (ShippingView) rootView.findViewById(id);
      if (shippingView == null) {
        break missingId;
      }

      id = R.id.shippingViewContainer;
      CardView shippingViewContainer = (CardView) rootView.findViewById(id);
      if (shippingViewContainer == null) {
        break missingId;
      }

      return new YandexMapFragmentBinding((MotionLayout) rootView, mapInfo, mapMinus, mapPlus,
          mapView, motionLayout, shippingView, shippingViewContainer);
    }
    // Turns the ID left by the failed step into its resource name, so the exception names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
