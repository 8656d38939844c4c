/*
 * Abstract binding for the profile_user layout. It holds final references to nine of the layout's
 * views and a bindable UserProfileViewModel. Its static factories either inflate the layout or
 * attach to an already inflated view. Every path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.profile_user, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setViewModel; getViewModel only
 * returns the stored field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel;

public abstract class ProfileUserBinding extends ViewDataBinding {
  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView profileEmailTv;

  @NonNull
  public final TextView profileFioTv;

  @NonNull
  public final ImageView profileImageIv;

  @NonNull
  public final TextView profilePhoneTv;

  @NonNull
  public final TextView profileSignTv;

  @NonNull
  public final TextView profileSigninTv;

  @NonNull
  public final LinearLayout profileUserDataLl;

  /**
   * Written only by the subclass's setViewModel, which also marks the bindings dirty; reading it
   * through getViewModel has no side effects.
   */
  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * _localFieldCount is how many observable sources the base class tracks; the subclass shown
   * passes 11, one for each LiveData it registers with ids 0 to 10.
   */
  protected ProfileUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider2, Guideline guideline5, TextView profileEmailTv, TextView profileFioTv,
      ImageView profileImageIv, TextView profilePhoneTv, TextView profileSignTv,
      TextView profileSigninTv, LinearLayout profileUserDataLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider2 = divider2;
    this.guideline5 = guideline5;
    this.profileEmailTv = profileEmailTv;
    this.profileFioTv = profileFioTv;
    this.profileImageIv = profileImageIv;
    this.profilePhoneTv = profilePhoneTv;
    this.profileSignTv = profileSignTv;
    this.profileSigninTv = profileSigninTv;
    this.profileUserDataLl = profileUserDataLl;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.profile_user and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<ProfileUserBinding>inflateInternal(inflater, R.layout.profile_user, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<ProfileUserBinding>inflateInternal(inflater, R.layout.profile_user, null, false, component);
  }

  public static ProfileUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that already holds the profile_user layout; the
    // layout id selects which binding class is made.
    return (ProfileUserBinding)bind(component, view, R.layout.profile_user);
  }
}
