/*
 * Holds typed references to a courier list row's root ConstraintLayout and its cost and title
 * TextViews. inflate builds the row view from its layout and hands it to bind. bind looks up each
 * required child by id and fails with a NullPointerException that names the first id it cannot
 * find.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class FormingOrderCourierListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courierCost;

  @NonNull
  public final ConstraintLayout courierItemView;

  @NonNull
  public final TextView courierTitle;

  private FormingOrderCourierListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courierCost, @NonNull ConstraintLayout courierItemView,
      @NonNull TextView courierTitle) {
    this.rootView = rootView;
    this.courierCost = courierCost;
    this.courierItemView = courierItemView;
    this.courierTitle = courierTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormingOrderCourierListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormingOrderCourierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards. Passing attachToParent true
    // with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.forming_order_courier_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormingOrderCourierListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that was missing.
    missingId: {
      id = com.pixlpark.printbucket.android.R.id.courierCost;
      TextView courierCost = rootView.findViewById(id);
      if (courierCost == null) {
        break missingId;
      }

      // The root itself serves as courierItemView. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout courierItemView = (ConstraintLayout) rootView;

      id = com.pixlpark.printbucket.android.R.id.courierTitle;
      TextView courierTitle = rootView.findViewById(id);
      if (courierTitle == null) {
        break missingId;
      }

      return new FormingOrderCourierListItemBinding((ConstraintLayout) rootView, courierCost,
          courierItemView, courierTitle);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
