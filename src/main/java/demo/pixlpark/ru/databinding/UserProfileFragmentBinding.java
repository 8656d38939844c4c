/*
 * Data binding for the user_profile_fragment layout. It holds typed references to the profile
 * screen's group layouts, labels, arrow icons and text views, plus a nested ProfileUserBinding for
 * the included user data section and a bindable UserProfileViewModel. The constructor registers
 * the nested binding with setContainedBinding, so the library manages it as part of this binding.
 * The concrete subclass implements setViewModel, while getViewModel simply returns mViewModel. The
 * inflate and bind overloads pass R.layout.user_profile_fragment to the library, and the overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel;

public abstract class UserProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutGroup;

  @NonNull
  public final LinearLayout cityGroup;

  @NonNull
  public final LinearLayout companyGroup;

  @NonNull
  public final LinearLayout exitGroup;

  @NonNull
  public final LinearLayout feedbackGroup;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout newsGroup;

  @NonNull
  public final LinearLayout orderGroup;

  @NonNull
  public final TextView profileAboutTv;

  @NonNull
  public final TextView profileBonusesTv;

  @NonNull
  public final TextView profileChangeAppTv;

  @NonNull
  public final ImageView profileCityArrowIv;

  @NonNull
  public final TextView profileCityLabelTv;

  @NonNull
  public final TextView profileCityTv;

  @NonNull
  public final ImageView profileCompanyArrowIv;

  @NonNull
  public final TextView profileCompanyLabelTv;

  @NonNull
  public final TextView profileCompanyTv;

  @NonNull
  public final LinearLayout profileExitLl;

  @NonNull
  public final TextView profileExitTv;

  @NonNull
  public final TextView profileFeedbackTv;

  @NonNull
  public final ImageView profileNewsArrowIv;

  @NonNull
  public final TextView profileNewsTv;

  @NonNull
  public final ImageView profileOrdersArrowIv;

  @NonNull
  public final TextView profileOrdersTv;

  @NonNull
  public final TextView profileShipingsTv;

  @NonNull
  public final LinearLayout shippingsGroup;

  /**
   * Binding for the included user data layout; that section's views are reached through this
   * object rather than through fields on this class.
   */
  @NonNull
  public final ProfileUserBinding userDataInclude;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * Every view arrives already located by the subclass, and the argument order must match the
   * field order the subclass passes.
   */
  protected UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutGroup, LinearLayout cityGroup, LinearLayout companyGroup,
      LinearLayout exitGroup, LinearLayout feedbackGroup, LinearLayout linearLayout6,
      LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout newsGroup,
      LinearLayout orderGroup, TextView profileAboutTv, TextView profileBonusesTv,
      TextView profileChangeAppTv, ImageView profileCityArrowIv, TextView profileCityLabelTv,
      TextView profileCityTv, ImageView profileCompanyArrowIv, TextView profileCompanyLabelTv,
      TextView profileCompanyTv, LinearLayout profileExitLl, TextView profileExitTv,
      TextView profileFeedbackTv, ImageView profileNewsArrowIv, TextView profileNewsTv,
      ImageView profileOrdersArrowIv, TextView profileOrdersTv, TextView profileShipingsTv,
      LinearLayout shippingsGroup, ProfileUserBinding userDataInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutGroup = aboutGroup;
    this.cityGroup = cityGroup;
    this.companyGroup = companyGroup;
    this.exitGroup = exitGroup;
    this.feedbackGroup = feedbackGroup;
    this.linearLayout6 = linearLayout6;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.newsGroup = newsGroup;
    this.orderGroup = orderGroup;
    this.profileAboutTv = profileAboutTv;
    this.profileBonusesTv = profileBonusesTv;
    this.profileChangeAppTv = profileChangeAppTv;
    this.profileCityArrowIv = profileCityArrowIv;
    this.profileCityLabelTv = profileCityLabelTv;
    this.profileCityTv = profileCityTv;
    this.profileCompanyArrowIv = profileCompanyArrowIv;
    this.profileCompanyLabelTv = profileCompanyLabelTv;
    this.profileCompanyTv = profileCompanyTv;
    this.profileExitLl = profileExitLl;
    this.profileExitTv = profileExitTv;
    this.profileFeedbackTv = profileFeedbackTv;
    this.profileNewsArrowIv = profileNewsArrowIv;
    this.profileNewsTv = profileNewsTv;
    this.profileOrdersArrowIv = profileOrdersArrowIv;
    this.profileOrdersTv = profileOrdersTv;
    this.profileShipingsTv = profileShipingsTv;
    this.shippingsGroup = shippingsGroup;
    this.userDataInclude = userDataInclude;
    // Registers the included binding as contained in this one, so its rebinding is handled
    // together with this binding.
    setContainedBinding(this.userDataInclude);
  }

  /**
   * Implemented by the concrete subclass, which decides how assigning the view model schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    // Returns null until a view model has been assigned to mViewModel.
    return mViewModel;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type for this layout id.
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the view detached, so the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, null, false, component);
  }

  public static UserProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  public static UserProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated user_profile_fragment layout, because the lookup is
    // keyed on that layout id.
    return (UserProfileFragmentBinding)bind(component, view, R.layout.user_profile_fragment);
  }
}
