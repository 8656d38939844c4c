/*
 * Declares the typed view fields for the photo_item_view data-binding layout and the static entry
 * points that create it, while a concrete subclass fills the fields. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding's inflateInternal or bind, which produce the
 * instance that is returned.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;

public abstract class PhotoItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView imageViewQuality;

  @NonNull
  public final TextView photowidgetErrorTv;

  /**
   * _localFieldCount is passed through to ViewDataBinding untouched; the four views arrive already
   * cast by the subclass.
   */
  protected PhotoItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageViewPhoto, ImageView imageViewQuality,
      TextView photowidgetErrorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewQuality = imageViewQuality;
    this.photowidgetErrorTv = photowidgetErrorTv;
  }

  @NonNull
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, supplying DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoItemViewBinding>inflateInternal(inflater, R.layout.photo_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The second argument is an Object rather than a ViewGroup, so this resolves to the deprecated
    // two-argument overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static PhotoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotoItemViewBinding>inflateInternal(inflater, R.layout.photo_item_view, null, false, component);
  }

  @NonNull
  public static PhotoItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static PhotoItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout's binding to build; the result is cast to
    // this type.
    return (PhotoItemViewBinding)bind(component, view, R.layout.photo_item_view);
  }
}
