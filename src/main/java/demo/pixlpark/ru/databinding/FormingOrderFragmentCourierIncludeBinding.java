/*
 * Gives typed access to the views of forming_order_fragment_courier_include: the address inputs
 * and the courier header that FormingOrderFragmentBinding.bind reaches through the view with id
 * courier. inflate inflates the layout and passes the root to bind. bind finds every required id
 * under the root, stops at the first absent one and throws with its name. The root must be a
 * ConstraintLayout, and the view with id courierHeader is wrapped in a
 * FormingOrderCourierListItemBinding through that class's bind.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;

/**
 * Генерируемый ViewBinding, Используется для одновременного доступа ко всем view-компонентам в xml верстке
 */
public final class FormingOrderFragmentCourierIncludeBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; courierChoosing holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText appartment;

  @NonNull
  public final TextInputLayout appartmentLayout;

  @NonNull
  public final TextInputEditText area;

  @NonNull
  public final TextInputLayout areaLayout;

  @NonNull
  public final Button changeCourierButton;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  /**
   * Same instance as rootView and getRoot(), not a view found by a separate search.
   */
  @NonNull
  public final ConstraintLayout courierChoosing;

  /**
   * Binding over the subtree with id courierHeader; the views inside that header are reached
   * through this field.
   */
  @NonNull
  public final FormingOrderCourierListItemBinding courierHeader;

  @NonNull
  public final TextInputLayout courierIndexLayout;

  @NonNull
  public final LinearLayout courierInputs;

  @NonNull
  public final TextInputEditText house;

  @NonNull
  public final TextInputLayout houseLayout;

  @NonNull
  public final TextInputEditText index;

  @NonNull
  public final LinearLayout information;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputLayout streetLayout;

  /**
   * Private, so only bind creates instances, and every argument has passed its null check there.
   * Each field is final and is set once.
   */
  private FormingOrderFragmentCourierIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText appartment, @NonNull TextInputLayout appartmentLayout,
      @NonNull TextInputEditText area, @NonNull TextInputLayout areaLayout,
      @NonNull Button changeCourierButton, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityLayout, @NonNull ConstraintLayout courierChoosing,
      @NonNull FormingOrderCourierListItemBinding courierHeader,
      @NonNull TextInputLayout courierIndexLayout, @NonNull LinearLayout courierInputs,
      @NonNull TextInputEditText house, @NonNull TextInputLayout houseLayout,
      @NonNull TextInputEditText index, @NonNull LinearLayout information,
      @NonNull TextInputEditText street, @NonNull TextInputLayout streetLayout) {
    this.rootView = rootView;
    this.appartment = appartment;
    this.appartmentLayout = appartmentLayout;
    this.area = area;
    this.areaLayout = areaLayout;
    this.changeCourierButton = changeCourierButton;
    this.city = city;
    this.cityLayout = cityLayout;
    this.courierChoosing = courierChoosing;
    this.courierHeader = courierHeader;
    this.courierIndexLayout = courierIndexLayout;
    this.courierInputs = courierInputs;
    this.house = house;
    this.houseLayout = houseLayout;
    this.index = index;
    this.information = information;
    this.street = street;
    this.streetLayout = streetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormingOrderFragmentCourierIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * root. The returned binding wraps the inflated root either way.
   */
  @NonNull
  public static FormingOrderFragmentCourierIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.forming_order_fragment_courier_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a null result breaks out of the labelled block
   * with id still naming the missing view. The method then throws instead of returning a partly
   * filled binding. When called from FormingOrderFragmentBinding.bind, that exception reaches its
   * caller with this inner id in the message.
   */
  @NonNull
  public static FormingOrderFragmentCourierIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appartment;
      TextInputEditText appartment = rootView.findViewById(id);
      if (appartment == null) {
        break missingId;
      }

      id = R.id.appartmentLayout;
      TextInputLayout appartmentLayout = rootView.findViewById(id);
      if (appartmentLayout == null) {
        break missingId;
      }

      id = R.id.area;
      TextInputEditText area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaLayout;
      TextInputLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.changeCourierButton;
      Button changeCourierButton = rootView.findViewById(id);
      if (changeCourierButton == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      // No lookup: the root fills this field, and the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout courierChoosing = (ConstraintLayout) rootView;

      id = R.id.courierHeader;
      View courierHeader = rootView.findViewById(id);
      if (courierHeader == null) {
        break missingId;
      }
      // The nested bind checks the header's own views and may throw with an inner id before the
      // lookups below run.
      FormingOrderCourierListItemBinding binding_courierHeader = FormingOrderCourierListItemBinding.bind(courierHeader);

      id = R.id.courierIndexLayout;
      TextInputLayout courierIndexLayout = rootView.findViewById(id);
      if (courierIndexLayout == null) {
        break missingId;
      }

      id = R.id.courierInputs;
      LinearLayout courierInputs = rootView.findViewById(id);
      if (courierInputs == null) {
        break missingId;
      }

      id = R.id.house;
      TextInputEditText house = rootView.findViewById(id);
      if (house == null) {
        break missingId;
      }

      id = R.id.houseLayout;
      TextInputLayout houseLayout = rootView.findViewById(id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.index;
      TextInputEditText index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.information;
      LinearLayout information = rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = rootView.findViewById(id);
      if (street == null) {
        break missingId;
      }

      id = R.id.streetLayout;
      TextInputLayout streetLayout = rootView.findViewById(id);
      if (streetLayout == null) {
        break missingId;
      }

      return new FormingOrderFragmentCourierIncludeBinding((ConstraintLayout) rootView, appartment,
          appartmentLayout, area, areaLayout, changeCourierButton, city, cityLayout,
          courierChoosing, binding_courierHeader, courierIndexLayout, courierInputs, house,
          houseLayout, index, information, street, streetLayout);
    }
    // id is the first missing id in lookup order, and the message gives its full resource name;
    // for example, a missing streetLayout gives a name ending in id/streetLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
