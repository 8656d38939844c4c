/*
 * Wraps the shippings_transport_list layout, a LinearLayout root that holds a RecyclerView, as
 * typed fields. inflate builds the tree and passes it to bind, which looks up transport_rv. If
 * that view is absent, bind throws a NullPointerException that names the missing id.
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

public final class ShippingsTransportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView transportRv;

  private ShippingsTransportListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView transportRv) {
    this.rootView = rootView;
    this.transportRv = transportRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingsTransportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingsTransportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating without attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shippings_transport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingsTransportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transport_rv;
      RecyclerView transportRv = rootView.findViewById(id);
      if (transportRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view whose root has a different type throws
      // ClassCastException here.
      return new ShippingsTransportListBinding((LinearLayout) rootView, transportRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
