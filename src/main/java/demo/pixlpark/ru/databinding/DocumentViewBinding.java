/*
 * Declares the typed view fields for the document_view layout on top of the data-binding base
 * class; a concrete subclass fills them through the protected constructor and does the rebinding.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.document_view. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;

public abstract class DocumentViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountTextNumber;

  @NonNull
  public final TextView copiesLabel;

  @NonNull
  public final ImageView documentTypeImage;

  @NonNull
  public final ImageView editButtons;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pagesTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView removeButton;

  /**
   * The subclass passes the views it resolved, plus _localFieldCount, straight to the base
   * constructor before they are stored; DocumentViewBindingImpl passes 0 for that count.
   */
  protected DocumentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountTextNumber, TextView copiesLabel, ImageView documentTypeImage,
      ImageView editButtons, Guideline guideline, Guideline guideline7, Guideline guideline8,
      TextView name, TextView pagesTextView, ProgressBar progressBar, ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextNumber = amountTextNumber;
    this.copiesLabel = copiesLabel;
    this.documentTypeImage = documentTypeImage;
    this.editButtons = editButtons;
    this.guideline = guideline;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.name = name;
    this.pagesTextView = pagesTextView;
    this.progressBar = progressBar;
    this.removeButton = removeButton;
  }

  @NonNull
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params; attachToRoot decides whether the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the library's generic result as DocumentViewBinding
    // without a cast.
    return ViewDataBinding.<DocumentViewBinding>inflateInternal(inflater, R.layout.document_view, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocumentViewBinding>inflateInternal(inflater, R.layout.document_view, null, false, component);
  }

  @NonNull
  public static DocumentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component first and the layout id last. Its result is cast because
    // that call returns the general binding type.
    return (DocumentViewBinding)bind(component, view, R.layout.document_view);
  }
}
