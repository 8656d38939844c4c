/*
 * Wraps the order_fragment layout: a SwipeRefreshLayout root containing a no-orders TextView, a
 * LinearLayout with id order and a RecyclerView. The inflate overloads inflate without attaching,
 * add the view to a parent only on request, and call bind. bind checks the three children in a
 * fixed order and throws a NullPointerException naming the first missing id. It casts the root
 * twice, so rootView and swipeRefresh refer to the same object.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView noOrdersTextView;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final RecyclerView orderRecycle;

  /**
   * Same object as rootView; the root is the swipe container and has no lookup of its own.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private OrderFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView noOrdersTextView, @NonNull LinearLayout order,
      @NonNull RecyclerView orderRecycle, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noOrdersTextView = noOrdersTextView;
    this.order = order;
    this.orderRecycle = orderRecycle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind always receives the layout root; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Order is noOrdersTextView, then order, then order_recycle. If the first lookup fails, the
    // later ones never run and the message names noOrdersTextView.
    missingId: {
      id = R.id.noOrdersTextView;
      TextView noOrdersTextView = rootView.findViewById(id);
      if (noOrdersTextView == null) {
        break missingId;
      }

      id = R.id.order;
      LinearLayout order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_recycle;
      RecyclerView orderRecycle = rootView.findViewById(id);
      if (orderRecycle == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, after all three lookups have
      // passed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new OrderFragmentBinding((SwipeRefreshLayout) rootView, noOrdersTextView, order,
          orderRecycle, swipeRefresh);
    }
    // id still holds the id whose lookup broke out of the block; it is converted to a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
