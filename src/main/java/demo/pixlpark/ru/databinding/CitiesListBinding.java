/*
 * Wraps the cities_list layout, whose root is a CityView. That same view fills both rootView and
 * cityView. bind does no id lookup: it only rejects null and casts the root.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.city.CityView;

public final class CitiesListBinding implements ViewBinding {
  @NonNull
  private final CityView rootView;

  @NonNull
  public final CityView cityView;

  private CitiesListBinding(@NonNull CityView rootView, @NonNull CityView cityView) {
    this.rootView = rootView;
    this.cityView = cityView;
  }

  @Override
  @NonNull
  public CityView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the CityView root and not the parent.
    View root = inflater.inflate(R.layout.cities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesListBinding bind(@NonNull View rootView) {
    // A null view is rejected here, before the cast. A non-null root of another type throws
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CityView cityView = (CityView) rootView;

    return new CitiesListBinding((CityView) rootView, cityView);
  }
}
