package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView;

/**
 * The type Shiping list binding.
 */
public abstract class ShipingsListBinding extends ViewDataBinding {
  /**
   * The Shipping view.
   */
  @NonNull
  public final ShippingView ShippingView;

  /**
   * The Forming order.
   */
  @NonNull
  public final CardView formingOrder;

  /**
   * The View model.
   */
  @Bindable
  protected ShippingsViewModel mViewModel;

  /**
   * Instantiates a new Shiping list binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param ShippingView      the shipping view
   * @param formingOrder      the forming order
   */
  protected ShipingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShippingView ShippingView, CardView formingOrder) {
    // _localFieldCount is how many observable fields the subclass tracks; ShipingsListBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ShippingView = ShippingView;
    this.formingOrder = formingOrder;
  }

  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public abstract void setViewModel(@Nullable ShippingsViewModel viewModel);

  /**
   * Gets view model.
   *
   * @return the view model
   */
  @Nullable
  public ShippingsViewModel getViewModel() {
    // Returns whatever setViewModel last stored, and null until one is set.
    return mViewModel;
  }

  /**
   * Inflate shiping list binding.
   *
   * @param inflater the inflater
   * @param root     the root
   * @param attachToRoot the attach to root
   * @return the shiping list binding
   */
  @NonNull
  public static ShipingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overloads let a caller pass a specific
    // one instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate shiping list binding.
   *
   * @param inflater           the inflater
   * @param root               the root
   * @param attachToRoot       the attach to root
   * @param _bindingComponent  the binding component
   * @return the shiping list binding
   */
  @NonNull
  @Deprecated
  public static ShipingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Unlike the view-binding classes, attachToRoot goes straight to the library inflater here.
    return ViewDataBinding.<ShipingsListBinding>inflateInternal(inflater, R.layout.shipings_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflate shiping list binding.
   *
   * @param inflater the inflater
   * @return the shiping list binding
   */
  @NonNull
  public static ShipingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate shiping list binding.
   *
   * @param inflater the inflater
   * @param _bindingComponent the binding component
   * @return the shiping list binding
   */
  @NonNull
  @Deprecated
  public static ShipingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return ViewDataBinding.<ShipingsListBinding>inflateInternal(inflater, R.layout.shipings_list, null, false, _bindingComponent);
  }

  /**
   * Bind shiping list binding.
   *
   * @param view the view
   * @return the shiping list binding
   */
  @NonNull
  public static ShipingsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind shiping list binding.
   *
   * @param view              the view
   * @param _bindingComponent the binding component
   * @return the shiping list binding
   */
  @NonNull
  @Deprecated
  public static ShipingsListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects which binding is built for view. The cast assumes the result is this
    // type.
    return (ShipingsListBinding)bind(_bindingComponent, view, R.layout.shipings_list);
  }
}
