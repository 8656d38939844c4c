/*
 * Declares the views of the profile layout as public fields over ViewDataBinding, including a
 * nested ProfileUserBinding for an included user section. Instances come from the inflate and bind
 * factories, which pass R.layout.profile and a binding component to the base class. The base class
 * then builds a concrete subclass, which calls the protected constructor with the located views.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(); the ones
 * taking a component are marked @Deprecated.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView profileAboutUsTv;

  @NonNull
  public final TextView profileBonusesTv;

  @NonNull
  public final TextView profileChangeAppTv;

  @NonNull
  public final TextView profileCityLabelTv;

  @NonNull
  public final TextView profileCityTv;

  @NonNull
  public final TextView profileClearCacheTv;

  @NonNull
  public final TextView profileCompanyLabelTv;

  @NonNull
  public final TextView profileCompanyTv;

  @NonNull
  public final TextView profileExitTv;

  @NonNull
  public final TextView profileFeedbackTv;

  @NonNull
  public final TextView profileNewsTv;

  @NonNull
  public final TextView profileOrdersTv;

  @NonNull
  public final TextView profileShipingsTv;

  /**
   * A binding object for the included layout, not a View; its root view sits inside this layout's
   * tree.
   */
  @NonNull
  public final ProfileUserBinding userDataInclude;

  /**
   * Subclasses pass the views in exactly this parameter order, so inserting a view shifts every
   * later argument. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, TextView profileAboutUsTv, TextView profileBonusesTv,
      TextView profileChangeAppTv, TextView profileCityLabelTv, TextView profileCityTv,
      TextView profileClearCacheTv, TextView profileCompanyLabelTv, TextView profileCompanyTv,
      TextView profileExitTv, TextView profileFeedbackTv, TextView profileNewsTv,
      TextView profileOrdersTv, TextView profileShipingsTv, ProfileUserBinding userDataInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.profileAboutUsTv = profileAboutUsTv;
    this.profileBonusesTv = profileBonusesTv;
    this.profileChangeAppTv = profileChangeAppTv;
    this.profileCityLabelTv = profileCityLabelTv;
    this.profileCityTv = profileCityTv;
    this.profileClearCacheTv = profileClearCacheTv;
    this.profileCompanyLabelTv = profileCompanyLabelTv;
    this.profileCompanyTv = profileCompanyTv;
    this.profileExitTv = profileExitTv;
    this.profileFeedbackTv = profileFeedbackTv;
    this.profileNewsTv = profileNewsTv;
    this.profileOrdersTv = profileOrdersTv;
    this.profileShipingsTv = profileShipingsTv;
    this.userDataInclude = userDataInclude;
    // Links the included binding to this one so that it is rebound through this binding. It relies
    // on userDataInclude having been assigned just above.
    setContainedBinding(this.userDataInclude);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters; whether the view is attached to it follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns its concrete binding, typed here as
    // ProfileBinding.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view gets no container layout parameters and is not attached.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, component);
  }

  public static ProfileBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the profile layout; the base bind reuses or
    // creates the binding for it.
    return (ProfileBinding)bind(component, view, R.layout.profile);
  }
}
