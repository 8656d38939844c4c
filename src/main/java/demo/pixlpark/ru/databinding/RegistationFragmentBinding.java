/*
 * Abstract binding for the registation_fragment layout. It holds final references to ten of its
 * views, among them the input fields, their TextInputLayouts, a PhoneResponderView and a button,
 * plus a bindable RegistationViewModel. Its static factories inflate the layout or attach to an
 * existing view. All of them pass R.layout.registation_fragment to ViewDataBinding.inflateInternal
 * or bind, and the overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass must implement setViewModel, while getViewModel only returns the stored field.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel;

public abstract class RegistationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView afiliateCode;

  @NonNull
  public final Button buttonUp;

  @NonNull
  public final AppCompatTextView infoMessage;

  @NonNull
  public final TextInputEditText mailUp;

  @NonNull
  public final TextInputEditText nameUp;

  @NonNull
  public final PhoneResponderView regPhoneResponder;

  @NonNull
  public final TextInputLayout signUpMailLayout;

  @NonNull
  public final TextInputLayout signUpNameLayout;

  @NonNull
  public final TextInputLayout signUpSurnameLayout;

  @NonNull
  public final TextInputEditText surnameUp;

  /**
   * Written through the subclass's setViewModel; getViewModel returns it as is, which may be null
   * before a view model has been set.
   */
  @Bindable
  protected RegistationViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which tracks that many observable
   * sources for the subclass's bound expressions; the view arguments are stored without checks.
   */
  protected RegistationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afiliateCode, Button buttonUp, AppCompatTextView infoMessage,
      TextInputEditText mailUp, TextInputEditText nameUp, PhoneResponderView regPhoneResponder,
      TextInputLayout signUpMailLayout, TextInputLayout signUpNameLayout,
      TextInputLayout signUpSurnameLayout, TextInputEditText surnameUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afiliateCode = afiliateCode;
    this.buttonUp = buttonUp;
    this.infoMessage = infoMessage;
    this.mailUp = mailUp;
    this.nameUp = nameUp;
    this.regPhoneResponder = regPhoneResponder;
    this.signUpMailLayout = signUpMailLayout;
    this.signUpNameLayout = signUpNameLayout;
    this.signUpSurnameLayout = signUpSurnameLayout;
    this.surnameUp = surnameUp;
  }

  public abstract void setViewModel(@Nullable RegistationViewModel viewModel);

  @Nullable
  public RegistationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegistationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.registation_fragment and returns its binding, cast to this
    // type.
    return ViewDataBinding.<RegistationFragmentBinding>inflateInternal(inflater, R.layout.registation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegistationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegistationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so no parent layout params are applied and the caller must
    // attach the returned root view itself.
    return ViewDataBinding.<RegistationFragmentBinding>inflateInternal(inflater, R.layout.registation_fragment, null, false, component);
  }

  public static RegistationFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from registation_fragment; the layout id
    // selects which binding class is made.
    return (RegistationFragmentBinding)bind(component, view, R.layout.registation_fragment);
  }
}
