/*
 * Binds the orders_list_view layout, whose root is a CardView wrapping one required child of type
 * OrderView. inflate loads the layout and passes the root to bind, which resolves that child by id
 * and throws a NullPointerException naming it when absent.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.orders.OrderView;

public final class OrdersListViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field name matches its type name OrderView; Java tells them apart by context, as in the
   * declaration inside bind.
   */
  @NonNull
  public final OrderView OrderView;

  /**
   * Same CardView as rootView, filled by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final CardView orders;

  private OrdersListViewBinding(@NonNull CardView rootView, @NonNull OrderView OrderView,
      @NonNull CardView orders) {
    this.rootView = rootView;
    this.OrderView = OrderView;
    this.orders = orders;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.orders_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.OrderView;
      OrderView OrderView = rootView.findViewById(id);
      if (OrderView == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeded, so a missing OrderView is reported
      // before a wrong root type.
      CardView orders = (CardView) rootView;

      return new OrdersListViewBinding((CardView) rootView, OrderView, orders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
