/*
 * Abstract data-binding holder for the comment_other layout that exposes five child views, a
 * guideline among them, and a bindable OrderComment whose setter a subclass supplies. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.comment_other, and every
 * bind overload in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.ru.R;

public abstract class CommentOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView autorTextView;

  @NonNull
  public final LinearLayout commentMessageLl;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView textViewTextOfMessage;

  /**
   * Comment behind the bound views; it is null until setComment assigns it, and getComment returns
   * it unchanged.
   */
  @Bindable
  protected OrderComment mComment;

  /**
   * The views come in already resolved and are stored as final fields; _localFieldCount is
   * forwarded to ViewDataBinding unchanged.
   */
  protected CommentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autorTextView, LinearLayout commentMessageLl, TextView dateTextView,
      Guideline guideline6, TextView textViewTextOfMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autorTextView = autorTextView;
    this.commentMessageLl = commentMessageLl;
    this.dateTextView = dateTextView;
    this.guideline6 = guideline6;
    this.textViewTextOfMessage = textViewTextOfMessage;
  }

  public abstract void setComment(@Nullable OrderComment comment);

  @Nullable
  public OrderComment getComment() {
    return mComment;
  }

  @NonNull
  public static CommentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentOtherBinding>inflateInternal(inflater, R.layout.comment_other, root, attachToRoot, component);
  }

  @NonNull
  public static CommentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root receives no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<CommentOtherBinding>inflateInternal(inflater, R.layout.comment_other, null, false, component);
  }

  public static CommentOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for view, and the result is cast to this abstract
    // type.
    return (CommentOtherBinding)bind(component, view, R.layout.comment_other);
  }
}
