/*
 * Declares the view fields and the MainActivityViewModel variable for the activity_main
 * data-binding layout, and leaves the rebinding logic to a concrete subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the activity_main layout, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The model is read through getMainViewModel and can only
 * be replaced through the abstract setMainViewModel, which is where a subclass marks its bindings
 * for refresh.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView apiSiteIndicator;

  @NonNull
  public final FrameLayout apiSiteIndicatorView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apiSiteIndicator, FrameLayout apiSiteIndicatorView, Button button,
      LinearLayout drawerLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apiSiteIndicator = apiSiteIndicator;
    this.apiSiteIndicatorView = apiSiteIndicatorView;
    this.button = button;
    this.drawerLayout = drawerLayout;
    this.progressBar = progressBar;
  }

  /**
   * An implementation stores the model and requests a rebind so the views reflect the new model's
   * values. null is accepted.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
