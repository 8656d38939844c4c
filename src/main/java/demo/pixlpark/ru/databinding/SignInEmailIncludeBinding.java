/*
 * Gives typed access to the e-mail sign-in block. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.sign_in_email_include, and
 * the data binding library builds the concrete binding and passes it the four views through the
 * protected constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * so they act like the deprecated ones given that default. The view fields are final and set once,
 * so a binding stays tied to one inflated layout.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;

/**
 * Holds the four id-bearing views of sign_in_email_include: the e-mail and password fields and
 * their layouts.
 */
public abstract class SignInEmailIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mailIn;

  @NonNull
  public final TextInputLayout mailInLayout;

  @NonNull
  public final TextInputEditText passwordIn;

  @NonNull
  public final TextInputLayout passwordInLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * SignInEmailIncludeBindingImpl passes 0.
   */
  protected SignInEmailIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mailIn, TextInputLayout mailInLayout, TextInputEditText passwordIn,
      TextInputLayout passwordInLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mailIn = mailIn;
    this.mailInLayout = mailInLayout;
    this.passwordIn = passwordIn;
    this.passwordInLayout = passwordInLayout;
  }

  @NonNull
  public static SignInEmailIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  @NonNull
  public static SignInEmailIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies the
    // layout parameters for the layout's top view.
    return ViewDataBinding.<SignInEmailIncludeBinding>inflateInternal(inflater, R.layout.sign_in_email_include, root, attachToRoot, component);
  }

  @NonNull
  public static SignInEmailIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  @NonNull
  public static SignInEmailIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the top view's layout_ attributes are ignored, and the caller must add the
    // returned view to a parent itself.
    return ViewDataBinding.<SignInEmailIncludeBinding>inflateInternal(inflater, R.layout.sign_in_email_include, null, false, component);
  }

  /**
   * For a view already inflated from sign_in_email_include, such as an included block; no new
   * views are made.
   */
  public static SignInEmailIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  public static SignInEmailIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignInEmailIncludeBinding)bind(component, view, R.layout.sign_in_email_include);
  }
}
