/*
 * Declares the abstract data-binding class for the sign-in screen. It holds two guidelines, the
 * sign-in button, two text views and the bindings of the phone and email includes, and it
 * registers both includes as contained bindings during construction. The static inflate and bind
 * overloads all pass the profile_sign_in_fragment layout to the ViewDataBinding library. The
 * overloads without a component argument use DataBindingUtil's default component, and the
 * deprecated ones take it explicitly.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSignInFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final Button signInBtn;

    /**
     * Assigns the bound views and registers the included bindings.
     *
     * @param _bindingComponent      binding component (or null)
     * @param _root                  The root view of the inflated layout
     * @param _localFieldCount       count of local fields
     */
    protected ProfileSignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline6, Guideline guideline8, Button signInBtn, SignInEmailIncludeBinding signInEmailInclude
            , SignInPhoneIncludeBinding signInPhoneInclude, TextView signInPhoneOrEmail, TextView signUpTv) {
        // The local field count tells the base how many observed fields the subclass tracks; the
        // subclass passes 2, one for each include.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline6 = guideline6;
        this.guideline8 = guideline8;
        this.signInBtn = signInBtn;
        this.signInEmailInclude = signInEmailInclude;
        // Registering each include as a contained binding makes the base treat it as a child of
        // this binding.
        setContainedBinding(this.signInEmailInclude);
        this.signInPhoneInclude = signInPhoneInclude;
        setContainedBinding(this.signInPhoneInclude);
        this.signInPhoneOrEmail = signInPhoneOrEmail;
        this.signUpTv = signUpTv;
    }

    @NonNull
    public static ProfileSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the component from DataBindingUtil's default, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and binds it; the result is cast to this type, so
        // the layout id must be the one whose binding extends this class.
        return androidx.databinding.ViewDataBinding.<ProfileSignInFragmentBinding>inflateInternal(inflater, demo.pixlpark.ru.R.layout.profile_sign_in_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfileSignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in DataBindingUtil's default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileSignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, like passing null and false to the
        // four-argument form.
        return androidx.databinding.ViewDataBinding.<ProfileSignInFragmentBinding>inflateInternal(inflater, demo.pixlpark.ru.R.layout.profile_sign_in_fragment, null, false, bindingComponent);
    }

    public static ProfileSignInFragmentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileSignInFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind finds the binding for an already inflated view of this layout; the
        // cast throws ClassCastException if the result is not this type.
        return (ProfileSignInFragmentBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, demo.pixlpark.ru.R.layout.profile_sign_in_fragment);
    }

    @NonNull
    public final SignInEmailIncludeBinding signInEmailInclude;
    @NonNull
    public final SignInPhoneIncludeBinding signInPhoneInclude;
    @NonNull
    public final TextView signInPhoneOrEmail;
    @NonNull
    public final TextView signUpTv;
}
