/*
 * Binds the sign_in_phone_include layout to typed references to its description text view and its
 * PhoneResponderView, building on the data binding library's ViewDataBinding. The static inflate
 * and bind overloads all end in either ViewDataBinding.inflateInternal or the inherited bind, each
 * given R.layout.sign_in_phone_include. The overloads without a component argument pass
 * DataBindingUtil's default component. This abstract class only holds the two view fields;
 * SignInPhoneIncludeBindingImpl extends it and does the view lookup and rebind bookkeeping.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;

public abstract class SignInPhoneIncludeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final PhoneResponderView signInPhoneResponder;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the subclass tracks, and SignInPhoneIncludeBindingImpl passes 0.
   */
  protected SignInPhoneIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView phoneDescription, PhoneResponderView signInPhoneResponder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneDescription = phoneDescription;
    this.signInPhoneResponder = signInPhoneResponder;
  }

  @NonNull
  public static SignInPhoneIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  @NonNull
  public static SignInPhoneIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type for this layout id.
    return ViewDataBinding.<SignInPhoneIncludeBinding>inflateInternal(inflater, R.layout.sign_in_phone_include, root, attachToRoot, component);
  }

  @NonNull
  public static SignInPhoneIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  @NonNull
  public static SignInPhoneIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<SignInPhoneIncludeBinding>inflateInternal(inflater, R.layout.sign_in_phone_include, null, false, component);
  }

  public static SignInPhoneIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object
   */
  @Deprecated
  public static SignInPhoneIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated sign_in_phone_include layout, since the
    // lookup is keyed on that layout id.
    return (SignInPhoneIncludeBinding)bind(component, view, R.layout.sign_in_phone_include);
  }
}
