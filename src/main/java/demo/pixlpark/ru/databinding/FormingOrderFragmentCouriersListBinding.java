/*
 * Gives typed access to the couriers list layout: a LinearLayout root holding a RecyclerView with
 * id couriersRv. FormingOrderFragmentBinding.bind calls bind with the view found under id
 * couriersList, while inflate inflates the layout itself and then calls bind.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

/**
 * Генерируемый ViewBinding, Используется для одновременного доступа ко всем view-компонентам в xml верстке
 */
public final class FormingOrderFragmentCouriersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couriersRv;

  /**
   * Same instance as rootView and getRoot(); bind fills it from the root without a search.
   */
  @NonNull
  public final LinearLayout couriersView;

  private FormingOrderFragmentCouriersListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couriersRv, @NonNull LinearLayout couriersView) {
    this.rootView = rootView;
    this.couriersRv = couriersRv;
    this.couriersView = couriersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormingOrderFragmentCouriersListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormingOrderFragmentCouriersListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only gives layout params. With
    // attachToParent true, the parent must be non-null because it is used to add the root.
    View root = inflater.inflate(R.layout.forming_order_fragment_couriers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormingOrderFragmentCouriersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only couriersRv is searched. If it is absent, the block is left and the method throws with
    // its resource name.
    missingId: {
      id = R.id.couriersRv;
      RecyclerView couriersRv = rootView.findViewById(id);
      if (couriersRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout couriersView = (LinearLayout) rootView;

      return new FormingOrderFragmentCouriersListBinding((LinearLayout) rootView, couriersRv,
          couriersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
