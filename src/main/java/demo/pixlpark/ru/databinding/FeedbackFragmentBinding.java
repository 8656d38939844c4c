/*
 * Declares the typed fields of the feedback_fragment layout (three TextInputLayouts, three
 * TextInputEditTexts and a send button) on the data-binding base class, plus a bindable view-model
 * slot. A concrete subclass fills the fields through the protected constructor and implements
 * setViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.feedback_fragment, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText feedbackEt;

  @NonNull
  public final TextInputLayout feedbackLayout;

  @NonNull
  public final TextInputLayout fioLayout;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final Button sendBtn;

  @Bindable
  protected FeedbackViewModel mViewModel;

  protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailEt, TextInputLayout emailLayout, TextInputEditText feedbackEt,
      TextInputLayout feedbackLayout, TextInputLayout fioLayout, TextInputEditText nameEt,
      Button sendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.feedbackEt = feedbackEt;
    this.feedbackLayout = feedbackLayout;
    this.fioLayout = fioLayout;
    this.nameEt = nameEt;
    this.sendBtn = sendBtn;
  }

  /**
   * Implemented by the concrete subclass; getViewModel only reads mViewModel, so it returns null
   * until a model is set.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the library's generic result as FeedbackFragmentBinding;
    // root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, null, false, component);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast because that call returns the general binding type.
    return (FeedbackFragmentBinding)bind(component, view, R.layout.feedback_fragment);
  }
}
