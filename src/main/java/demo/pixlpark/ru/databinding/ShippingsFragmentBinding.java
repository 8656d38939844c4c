/*
 * Abstract data-binding holder for the shippings_fragment layout, exposing its tab strip and
 * ViewPager2 as fields. Every inflate and bind overload funnels into ViewDataBinding, which builds
 * the concrete subclass for this layout id. The overloads that take no component fill in
 * DataBindingUtil's default one.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import demo.pixlpark.ru.R;

public abstract class ShippingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout shippingsTl;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The root and the local field count go to ViewDataBinding; the two views arrive already located
   * by the subclass and are only stored here.
   */
  protected ShippingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout shippingsTl, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shippingsTl = shippingsTl;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ShippingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding class mapped to it and return
    // it typed as this class.
    return ViewDataBinding.<ShippingsFragmentBinding>inflateInternal(inflater, R.layout.shippings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShippingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the caller must attach it.
    return ViewDataBinding.<ShippingsFragmentBinding>inflateInternal(inflater, R.layout.shippings_fragment, null, false, component);
  }

  public static ShippingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShippingsFragmentBinding)bind(component, view, R.layout.shippings_fragment);
  }
}
