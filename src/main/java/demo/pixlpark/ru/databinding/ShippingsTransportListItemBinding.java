/*
 * Abstract data-binding holder for one row of the transport list, a single TextView, with a
 * ShippingsViewModel variable stored in mViewModel. The concrete subclass finds the view,
 * implements setViewModel and fills the row. The inflate and bind overloads route through
 * ViewDataBinding with the shippings_transport_list_item layout id and take the default binding
 * component from DataBindingUtil.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;

public abstract class ShippingsTransportListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView transportItemTv;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as is and may return
   * null.
   */
  @Bindable
  protected ShippingsViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass and sizes ViewDataBinding's table of observed fields.
   */
  protected ShippingsTransportListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView transportItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transportItemTv = transportItemTv;
  }

  public abstract void setViewModel(@Nullable ShippingsViewModel viewModel);

  @Nullable
  public ShippingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShippingsTransportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingsTransportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type; the layout id selects which binding class
    // ViewDataBinding builds.
    return ViewDataBinding.<ShippingsTransportListItemBinding>inflateInternal(inflater, R.layout.shippings_transport_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShippingsTransportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingsTransportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, for callers that attach the row themselves.
    return ViewDataBinding.<ShippingsTransportListItemBinding>inflateInternal(inflater, R.layout.shippings_transport_list_item, null, false, component);
  }

  public static ShippingsTransportListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingsTransportListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShippingsTransportListItemBinding)bind(component, view, R.layout.shippings_transport_list_item);
  }
}
