/*
 * Abstract data-binding holder for the comment_client layout that exposes six child views and a
 * bindable OrderComment, leaving setComment to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.comment_client, and every bind overload in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.ru.R;

public abstract class CommentClientBinding extends ViewDataBinding {
  @NonNull
  public final TextView autorTextView;

  @NonNull
  public final LinearLayout commentMessageLl;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final TextView textViewTextOfMessage;

  /**
   * Comment whose fields feed the bound views; it is null until setComment assigns it, and
   * getComment returns it as is.
   */
  @Bindable
  protected OrderComment mComment;

  /**
   * The views arrive already resolved by the caller and are kept as final fields; _localFieldCount
   * is forwarded unchanged to ViewDataBinding to size its table of observed fields.
   */
  protected CommentClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autorTextView, LinearLayout commentMessageLl, TextView dateTextView,
      ImageView errorImage, TextView retryTextView, TextView textViewTextOfMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autorTextView = autorTextView;
    this.commentMessageLl = commentMessageLl;
    this.dateTextView = dateTextView;
    this.errorImage = errorImage;
    this.retryTextView = retryTextView;
    this.textViewTextOfMessage = textViewTextOfMessage;
  }

  public abstract void setComment(@Nullable OrderComment comment);

  @Nullable
  public OrderComment getComment() {
    return mComment;
  }

  @NonNull
  public static CommentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentClientBinding>inflateInternal(inflater, R.layout.comment_client, root, attachToRoot, component);
  }

  @NonNull
  public static CommentClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<CommentClientBinding>inflateInternal(inflater, R.layout.comment_client, null, false, component);
  }

  public static CommentClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentClientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for view, and the result is cast to this
    // abstract type.
    return (CommentClientBinding)bind(component, view, R.layout.comment_client);
  }
}
