/*
 * Concrete binding for order_comment_fragment that keeps orderCommentNonewsTv's text and
 * visibility in step with two LiveData values on the view model. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, by LiveData callbacks routed through onFieldChange, and by
 * invalidateAll. Each change then asks for a rebind. executeBindings takes and clears the bits
 * under a lock, re-reads only the affected LiveData, re-registers their observers and writes the
 * view. The constructor pulls views out of the array filled by mapBindings, then calls
 * invalidateAll so the first pass binds everything.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import demo.pixlpark.ru.R;

/**
 * This generated class provide a type-safe way to bind layout with its bounded variables/views.
 */
public class OrderCommentFragmentBindingImpl extends OrderCommentFragmentBinding  {

    /**
     * Null because this layout includes no nested binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The indices must match the casts in the
     * constructor, for example slot 6 for guideline10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_comment_rv, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.order_comment_message_tiet, 4);
        sViewsWithIds.put(R.id.order_comment_send_iv, 5);
        sViewsWithIds.put(R.id.guideline10, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public OrderCommentFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: root at slot 0, the no-comments TextView at 1, and
        // the five ids listed above at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderCommentFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 2 is the number of LiveData fields watched, which match local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6] /* guideline10 */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3] /* linearLayout4 */
            , (com.google.android.material.textfield.TextInputEditText) bindings[4] /* orderCommentMessageTiet */
            , (android.widget.TextView) bindings[1] /* orderCommentNonewsTv */
            , (androidx.recyclerview.widget.RecyclerView) bindings[2] /* orderCommentRv */
            , (android.widget.ImageView) bindings[5] /* orderCommentSendIv */
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on these views after mapping; setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.orderCommentNonewsTv.setTag(null);
        setRootTag(root);
        // Sets flag 3, so the first executeBindings reads both LiveData values even though no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches both masks 0xd and 0xe in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // Cast to the model type; a value of another type throws ClassCastException.
            setViewModel((demo.pixlpark.ru.ui.fragments.comments.OrderCommentViewModel) variable);
        }
        else {
            // Unknown variable ids leave the binding unchanged and return false, so the caller can
            // tell nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.comments.OrderCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both 0xd and 0xe, so a new model causes both LiveData to be fetched from
            // it again and re-observed.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for visibility, 1 for
        // text. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoCommentsTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNoCommentsTextView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNoCommentsTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoCommentsTextViewVisibility, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed; flag 0x1 selects only
            // the visibility path.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCommentsTextView(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoCommentsTextView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 0x2 selects only the text path in executeBindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a change that arrives during binding sets fresh bits
            // for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        demo.pixlpark.ru.ui.fragments.comments.OrderCommentViewModel viewModel = mViewModel;
        // Defaults apply when the model or a LiveData is null: visibility 0, which is
        // View.VISIBLE, and null text.
        int viewModelNoCommentsTextViewVisibilityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoCommentsTextView = null;
        java.lang.String viewModelNoCommentsTextViewGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNoCommentsTextViewVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 0, 2 and 3. Example: when only the text LiveData fires, dirtyFlags
            // is 0x2, 0x2 & 0xd is 0, so this branch is skipped, while 0x2 & 0xe is 2, so the text
            // is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noCommentsTextViewVisibility
                    viewModelNoCommentsTextViewVisibility = viewModel.getNoCommentsTextViewVisibility();
                }
                // Moves observer slot 0 to the current LiveData, or removes it when the value is
                // null, so replacing the model stops watching the old one.
                updateLiveDataRegistration(0, viewModelNoCommentsTextViewVisibility);

                if (viewModelNoCommentsTextViewVisibility != null) {
                    // read viewModel.noCommentsTextViewVisibility.getValue()
                    viewModelNoCommentsTextViewVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoCommentsTextViewVisibility.getValue());
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.noCommentsTextView
                    viewModelNoCommentsTextView = viewModel.getNoCommentsTextView();
                }
                // Same re-registration for slot 1, the text LiveData.
                updateLiveDataRegistration(1, viewModelNoCommentsTextView);

                if (viewModelNoCommentsTextView != null) {
                    // read viewModel.noCommentsTextView.getValue()
                    viewModelNoCommentsTextViewGet = viewModelNoCommentsTextView.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text is written only when bit 1, 2 or 3 was set, so visibility-only changes
            // leave the text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCommentNonewsTv, viewModelNoCommentsTextViewGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written only for bits 0, 2 or 3; the value comes straight from the LiveData and is
            // passed to setVisibility unchanged.
            this.orderCommentNonewsTv.setVisibility(viewModelNoCommentsTextViewVisibilityValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.noCommentsTextViewVisibility
        flag 1 (0x2L): viewModel.noCommentsTextView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
