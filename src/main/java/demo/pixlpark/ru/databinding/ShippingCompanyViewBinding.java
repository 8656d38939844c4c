package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

/**
 * The type Shipping company view binding.
 */
public final class ShippingCompanyViewBinding implements ViewBinding {
  /**
   * rootView and shippingCompanyView refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Companies container.
   */
  @NonNull
  public final LinearLayout companiesContainer;

  /**
   * The Company expand.
   */
  @NonNull
  public final AppCompatImageView companyExpand;

  /**
   * The Company head.
   */
  @NonNull
  public final FrameLayout companyHead;

  /**
   * The Company name.
   */
  @NonNull
  public final TextView companyName;

  /**
   * The Company size.
   */
  @NonNull
  public final TextView companySize;

  /**
   * The Shipping company view.
   */
  @NonNull
  public final LinearLayout shippingCompanyView;

  private ShippingCompanyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companiesContainer, @NonNull AppCompatImageView companyExpand,
      @NonNull FrameLayout companyHead, @NonNull TextView companyName,
      @NonNull TextView companySize, @NonNull LinearLayout shippingCompanyView) {
    this.rootView = rootView;
    this.companiesContainer = companiesContainer;
    this.companyExpand = companyExpand;
    this.companyHead = companyHead;
    this.companyName = companyName;
    this.companySize = companySize;
    this.shippingCompanyView = shippingCompanyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the shipping company view binding.
   */
  @NonNull
  public static ShippingCompanyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the shipping company view binding.
   */
  @NonNull
  public static ShippingCompanyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.shipping_company_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given shipping company view view.
   *
   * @param rootView     The view to bind the shipping company view to.
   * @return the shipping company view binding.
   */
  @NonNull
  public static ShippingCompanyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If several ids are absent, the message names companiesContainer
    // first, then companyExpand, and so on.
    missingId: {
      id = R.id.companiesContainer;
      LinearLayout companiesContainer = rootView.findViewById(id);
      if (companiesContainer == null) {
        break missingId;
      }

      id = R.id.companyExpand;
      AppCompatImageView companyExpand = rootView.findViewById(id);
      if (companyExpand == null) {
        break missingId;
      }

      // This id is company_head while the field is companyHead. Keep the two apart when renaming
      // either.
      id = R.id.company_head;
      FrameLayout companyHead = rootView.findViewById(id);
      if (companyHead == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companySize;
      TextView companySize = rootView.findViewById(id);
      if (companySize == null) {
        break missingId;
      }

      // The root itself serves as shippingCompanyView. The cast throws ClassCastException if it is
      // not a LinearLayout.
      LinearLayout shippingCompanyView = (LinearLayout) rootView;

      return new ShippingCompanyViewBinding((LinearLayout) rootView, companiesContainer,
          companyExpand, companyHead, companyName, companySize, shippingCompanyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
