/*
 * Declares the data-binding holder for order_comment_fragment: six public views plus an
 * OrderCommentViewModel variable, with the wiring of model values into views left to a concrete
 * subclass through the abstract setViewModel. The inflate and bind overloads all pass the layout
 * id R.layout.order_comment_fragment to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). Each result is
 * cast to this type, so whatever the library builds for this layout must be a subclass.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.comments.OrderCommentViewModel;

/**
 * This generated class provide a type-safe way to bind layout with its bounded variables/views.
 */
public abstract class OrderCommentFragmentBinding extends ViewDataBinding {

    // Variable helpers
    @Bindable
    protected OrderCommentViewModel mViewModel;

    // Views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline10;

    /**
     * Views are passed in through the constructor by the subclass, which resolves them from the
     * inflated hierarchy.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout4;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText orderCommentMessageTiet;

    @NonNull
    public final android.widget.TextView orderCommentNonewsTv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderCommentRv;

    @NonNull
    public final android.widget.ImageView orderCommentSendIv;

    /**
     * _localFieldCount is forwarded to ViewDataBinding. It tells the base class how many
     * observable fields the subclass registers.
     */
    protected OrderCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline10, androidx.constraintlayout.widget.ConstraintLayout linearLayout4, com.google.android.material.textfield.TextInputEditText orderCommentMessageTiet, android.widget.TextView orderCommentNonewsTv, androidx.recyclerview.widget.RecyclerView orderCommentRv, android.widget.ImageView orderCommentSendIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline10 = guideline10;
        this.linearLayout4 = linearLayout4;
        this.orderCommentMessageTiet = orderCommentMessageTiet;
        this.orderCommentNonewsTv = orderCommentNonewsTv;
        this.orderCommentRv = orderCommentRv;
        this.orderCommentSendIv = orderCommentSendIv;
    }

    /**
     * The subclass must store the model and schedule a rebind; this class only keeps the field.
     */
    public abstract void setViewModel(@Nullable OrderCommentViewModel viewModel);

    /**
     * Returns the last model passed to setViewModel, which is null until one is set. Reading it
     * triggers no binding.
     */
    public OrderCommentViewModel getViewModel() {
        return mViewModel;
    }

    public static OrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as passing the default component explicitly through the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding built for it; the cast fails
        // if that binding is not a subclass of this class.
        return (OrderCommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_comment_fragment, root, attachToRoot, bindingComponent);
    }

    public static OrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false means the view is returned detached and without parent layout
        // params.
        return (OrderCommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_comment_fragment, null, false, bindingComponent);
    }

    public static OrderCommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderCommentFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This resolves to ViewDataBinding's static bind(Object, View, int), which looks up the
        // binding for an existing view of this layout.
        return (OrderCommentFragmentBinding) bind(bindingComponent, view, R.layout.order_comment_fragment);
    }
}
