/*
 * Declares typed handles for the views of the photo_view layout on top of ViewDataBinding,
 * including a nested binding for an included item layout. Callers get an instance only through
 * inflate or bind, which pass R.layout.photo_view and a binding component to the base class. The
 * base class then builds the concrete subclass, which locates the views and passes them into the
 * protected constructor. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lib.numberview.QuantityView;

import demo.pixlpark.ru.R;

public abstract class PhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final TextView cropInfo;

  @NonNull
  public final ImageView errorUploadingButton;

  @NonNull
  public final ImageView imageButtonDelete;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final PhotoItemViewBinding include;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final QuantityView quantityView;

  /**
   * _localFieldCount is how many observed slots the base class keeps for this binding.
   * PhotoViewBindingImpl passes the views in this exact parameter order, so reordering parameters
   * means reordering its casts too.
   */
  protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cropButton, TextView cropInfo, ImageView errorUploadingButton,
      ImageView imageButtonDelete, ProgressBar imageProgressBar, PhotoItemViewBinding include,
      ProgressBar mainProgressBar, QuantityView quantityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropButton = cropButton;
    this.cropInfo = cropInfo;
    this.errorUploadingButton = errorUploadingButton;
    this.imageButtonDelete = imageButtonDelete;
    this.imageProgressBar = imageProgressBar;
    this.include = include;
    // Registers the included binding as contained in this one, so its rebinds are run through this
    // binding. It must come after the assignment because it reads the field.
    setContainedBinding(this.include);
    this.mainProgressBar = mainProgressBar;
    this.quantityView = quantityView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the inflated view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and subclass creation both happen in the base class; the returned object is the
    // concrete binding for this layout id.
    return ViewDataBinding.<PhotoViewBinding>inflateInternal(inflater, R.layout.photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters and is left detached.
    return ViewDataBinding.<PhotoViewBinding>inflateInternal(inflater, R.layout.photo_view, null, false, component);
  }

  public static PhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from photo_view; the base bind reuses or creates the
    // binding for that view.
    return (PhotoViewBinding)bind(component, view, R.layout.photo_view);
  }
}
