/*
 * Abstract data-binding holder for confirmation_code_fragment that keeps ten views and a bindable
 * ConfirmationCodeViewModel. The views are an edit text with its TextInputLayout, a button, a Flow
 * helper and six text views. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.confirmation_code_fragment, and binding an existing view goes through
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeViewModel;

public abstract class ConfirmationCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText confirmationCodeEt;

  @NonNull
  public final TextInputLayout confirmationCodeTil;

  @NonNull
  public final Button confirmationNextB;

  @NonNull
  public final TextView confirmationResendTv;

  @NonNull
  public final TextView firstDigitTv;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references rather than drawing
   * content of its own.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView forthDigitTv;

  @NonNull
  public final TextView secondDigitTv;

  @NonNull
  public final TextView smsCodeHintTv;

  @NonNull
  public final TextView thirdDigitTv;

  @Bindable
  protected ConfirmationCodeViewModel mViewModel;

  /**
   * All ten views are handed in already resolved and kept as final fields; _localFieldCount goes
   * to ViewDataBinding unchanged to size its observed-field table.
   */
  protected ConfirmationCodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText confirmationCodeEt, TextInputLayout confirmationCodeTil,
      Button confirmationNextB, TextView confirmationResendTv, TextView firstDigitTv, Flow flow,
      TextView forthDigitTv, TextView secondDigitTv, TextView smsCodeHintTv, TextView thirdDigitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationCodeEt = confirmationCodeEt;
    this.confirmationCodeTil = confirmationCodeTil;
    this.confirmationNextB = confirmationNextB;
    this.confirmationResendTv = confirmationResendTv;
    this.firstDigitTv = firstDigitTv;
    this.flow = flow;
    this.forthDigitTv = forthDigitTv;
    this.secondDigitTv = secondDigitTv;
    this.smsCodeHintTv = smsCodeHintTv;
    this.thirdDigitTv = thirdDigitTv;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views refresh.
   */
  public abstract void setViewModel(@Nullable ConfirmationCodeViewModel viewModel);

  @Nullable
  public ConfirmationCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConfirmationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationCodeFragmentBinding>inflateInternal(inflater, R.layout.confirmation_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent gives the root no container layout params and attaches it nowhere.
    return ViewDataBinding.<ConfirmationCodeFragmentBinding>inflateInternal(inflater, R.layout.confirmation_code_fragment, null, false, component);
  }

  public static ConfirmationCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is created for view, and the result is cast to this
    // abstract type.
    return (ConfirmationCodeFragmentBinding)bind(component, view, R.layout.confirmation_code_fragment);
  }
}
