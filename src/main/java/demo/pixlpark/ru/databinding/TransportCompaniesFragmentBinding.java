/*
 * View binding for the transport_companies_fragment layout. No child views are referenced, so the
 * binding only holds and returns the root FrameLayout.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class TransportCompaniesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TransportCompaniesFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportCompaniesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportCompaniesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent's layout params apply, then added only when
    // attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.transport_companies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportCompaniesFragmentBinding bind(@NonNull View rootView) {
    // This explicit check is needed because with no child lookups nothing else dereferences
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new TransportCompaniesFragmentBinding((FrameLayout) rootView);
  }
}
