/*
 * Binds the city_fragment layout: a ConstraintLayout root holding a button, the city RecyclerView,
 * a LinearLayout, a logo image and a text view. inflate always goes through bind. bind looks up
 * all five children by id in a fixed order. It returns the holder only if every one exists, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing id.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class CityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView cityRecycle;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textView2;

  private CityFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull RecyclerView cityRecycle, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView logo, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.cityRecycle = cityRecycle;
    this.linearLayout3 = linearLayout3;
    this.logo = logo;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflated root, not the parent, reaches bind. Attaching when asked
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The first failed lookup ends the search. For example, a missing logo is reported even if
    // textView2 is also absent, because the logo is checked first.
    missingId: {
      // The button field uses the buttonДалее id, the same id the categories fragment binding
      // looks up.
      id = R.id.buttonДалее;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.city_recycle;
      RecyclerView cityRecycle = rootView.findViewById(id);
      if (cityRecycle == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CityFragmentBinding((ConstraintLayout) rootView, button, cityRecycle,
          linearLayout3, logo, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
