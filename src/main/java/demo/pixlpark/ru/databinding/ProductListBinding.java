/*
 * Wraps the product_list layout, whose root is itself a ProductView; no child views are looked up.
 * view1 and getRoot() refer to the same object, so bind can only fail on a null or wrongly typed
 * root.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.products.ProductView;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final ProductView rootView;

  @NonNull
  public final ProductView view1;

  private ProductListBinding(@NonNull ProductView rootView, @NonNull ProductView view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the ProductView gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the ProductView root is returned to bind instead of parent.
    View root = inflater.inflate(R.layout.product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation besides the cast below; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a ProductView.
    ProductView view1 = (ProductView) rootView;

    return new ProductListBinding((ProductView) rootView, view1);
  }
}
