/*
 * Abstract data-binding holder for the shippings_transport_fragment layout: labelled rows for
 * transport company, country, region and city, plus a RecyclerView, all inside a NestedScrollView
 * root. The subclass finds the views once and passes them to the constructor. The
 * ShippingsViewModel variable lives in mViewModel, which the subclass's setViewModel assigns and
 * its bindings read. Inflate and bind overloads route through ViewDataBinding with the layout id,
 * taking the default binding component from DataBindingUtil.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;

public abstract class ShippingsTransportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityLabelTv;

  @NonNull
  public final LinearLayout cityLl;

  @NonNull
  public final TextView cityTv;

  /**
   * The NestedScrollView taken from slot 0 of the subclass's bindings array, which is the layout
   * root.
   */
  @NonNull
  public final NestedScrollView constraintLayout3;

  @NonNull
  public final TextView countryLabelTv;

  @NonNull
  public final LinearLayout countryLl;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView regionLabelTv;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final LinearLayout stateLl;

  @NonNull
  public final TextView transportCompanyTv;

  @NonNull
  public final TextView transportLabelTv;

  @NonNull
  public final LinearLayout transportLl;

  @NonNull
  public final RecyclerView transportShippingRv;

  /**
   * Null until setViewModel is called; while it is null, a binding pass sets every bound TextView
   * to null text.
   */
  @Bindable
  protected ShippingsViewModel mViewModel;

  /**
   * Parameter order must match the subclass's constructor call, which passes each view from its
   * slot in the bindings array.
   */
  protected ShippingsTransportFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cityLabelTv, LinearLayout cityLl, TextView cityTv,
      NestedScrollView constraintLayout3, TextView countryLabelTv, LinearLayout countryLl,
      TextView countryTv, TextView regionLabelTv, TextView regionTv, LinearLayout stateLl,
      TextView transportCompanyTv, TextView transportLabelTv, LinearLayout transportLl,
      RecyclerView transportShippingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLabelTv = cityLabelTv;
    this.cityLl = cityLl;
    this.cityTv = cityTv;
    this.constraintLayout3 = constraintLayout3;
    this.countryLabelTv = countryLabelTv;
    this.countryLl = countryLl;
    this.countryTv = countryTv;
    this.regionLabelTv = regionLabelTv;
    this.regionTv = regionTv;
    this.stateLl = stateLl;
    this.transportCompanyTv = transportCompanyTv;
    this.transportLabelTv = transportLabelTv;
    this.transportLl = transportLl;
    this.transportShippingRv = transportShippingRv;
  }

  /**
   * Implemented by the subclass, which also flags the change and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ShippingsViewModel viewModel);

  /**
   * Returns the stored model without triggering any rebinding.
   */
  @Nullable
  public ShippingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShippingsTransportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingsTransportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, which inflates it and returns the binding class
    // mapped to that id.
    return ViewDataBinding.<ShippingsTransportFragmentBinding>inflateInternal(inflater, R.layout.shippings_transport_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShippingsTransportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingsTransportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ShippingsTransportFragmentBinding>inflateInternal(inflater, R.layout.shippings_transport_fragment, null, false, component);
  }

  public static ShippingsTransportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingsTransportFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ShippingsTransportFragmentBinding)bind(component, view, R.layout.shippings_transport_fragment);
  }
}
