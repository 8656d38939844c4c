/*
 * Wraps the shippings_company_map_list layout so callers reach its views as typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and passes it to bind, which
 * looks up the CompanyView child and casts the root to CardView. The root serves both as getRoot()
 * and as formingOrder.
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
import demo.pixlpark.ru.ui.fragments.shippings.companies.CompanyView;

public final class ShippingsCompanyMapListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CompanyView CompanyView;

  @NonNull
  public final CardView formingOrder;

  private ShippingsCompanyMapListBinding(@NonNull CardView rootView,
      @NonNull CompanyView CompanyView, @NonNull CardView formingOrder) {
    this.rootView = rootView;
    this.CompanyView = CompanyView;
    this.formingOrder = formingOrder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingsCompanyMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingsCompanyMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shippings_company_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingsCompanyMapListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a required child was absent; id still holds the id that was
    // searched for, which the error below reports.
    missingId: {
      id = R.id.CompanyView;
      CompanyView CompanyView = rootView.findViewById(id);
      if (CompanyView == null) {
        break missingId;
      }

      CardView formingOrder = (CardView) rootView;

      return new ShippingsCompanyMapListBinding((CardView) rootView, CompanyView, formingOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
