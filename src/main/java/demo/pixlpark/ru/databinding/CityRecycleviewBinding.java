/*
 * Binds the city_recycleview layout: a ConstraintLayout root with the city_recycle RecyclerView
 * and a titleDialog TextView. Both inflate overloads delegate to bind. bind finds the two children
 * by id, checking the list before the title. It throws a NullPointerException naming the first
 * missing one, so the holder is never returned with a null field.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class CityRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityRecycle;

  @NonNull
  public final TextView titleDialog;

  private CityRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityRecycle, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.cityRecycle = cityRecycle;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind can cast the returned root. A later addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.city_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityRecycleviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // If both views are absent, only city_recycle is reported, because it is looked up first.
    missingId: {
      id = R.id.city_recycle;
      RecyclerView cityRecycle = rootView.findViewById(id);
      if (cityRecycle == null) {
        break missingId;
      }

      id = R.id.titleDialog;
      TextView titleDialog = rootView.findViewById(id);
      if (titleDialog == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new CityRecycleviewBinding((ConstraintLayout) rootView, cityRecycle, titleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
