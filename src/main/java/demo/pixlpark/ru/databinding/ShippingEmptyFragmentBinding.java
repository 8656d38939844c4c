package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

/**
 * The type Shipping empty fragment binding.
 */
public final class ShippingEmptyFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use that type at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The View stub.
   */
  @NonNull
  public final ViewStub viewStub;

  private ShippingEmptyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the shipping empty fragment binding.
   */
  @NonNull
  public static ShippingEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the shipping empty fragment binding.
   */
  @NonNull
  public static ShippingEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.shipping_empty_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given shipping empty fragment view.
   *
   * @param rootView     The view to bind the shipping empty fragment to.
   * @return the shipping empty fragment binding.
   */
  @NonNull
  public static ShippingEmptyFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // An inflated ViewStub removes itself from the hierarchy. Calling bind on this root after
      // that fails here, and the viewStub field of an earlier binding then points to a detached
      // view.
      id = R.id.viewStub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ShippingEmptyFragmentBinding((ConstraintLayout) rootView, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
