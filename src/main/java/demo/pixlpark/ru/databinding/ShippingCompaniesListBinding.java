package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.companies.CompanyView;

/**
 * The type Shipping companies list binding.
 */
public final class ShippingCompaniesListBinding implements ViewBinding {
  /**
   * rootView and formingOrder refer to the same CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Company id.
   */
  @NonNull
  public final CompanyView companyId;

  /**
   * The Forming order.
   */
  @NonNull
  public final CardView formingOrder;

  private ShippingCompaniesListBinding(@NonNull CardView rootView, @NonNull CompanyView companyId,
      @NonNull CardView formingOrder) {
    this.rootView = rootView;
    this.companyId = companyId;
    this.formingOrder = formingOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the shipping companies list binding.
   */
  @NonNull
  public static ShippingCompaniesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the shipping companies list binding.
   */
  @NonNull
  public static ShippingCompaniesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CardView itself rather than the parent, which is
    // the root bind expects.
    View root = inflater.inflate(R.layout.shipping_companies_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given shipping companies list view.
   *
   * @param rootView     The view to bind the shipping companies list to.
   * @return the shipping companies list binding.
   */
  @NonNull
  public static ShippingCompaniesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // companyId is the only child looked up, so it is the only id that can be reported missing.
      id = R.id.companyId;
      CompanyView companyId = rootView.findViewById(id);
      if (companyId == null) {
        break missingId;
      }

      // formingOrder is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView formingOrder = (CardView) rootView;

      return new ShippingCompaniesListBinding((CardView) rootView, companyId, formingOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
