/*
 * Keeps a feedback form's views and a FeedbackViewModel's seven MutableLiveData strings in step in
 * both directions. Setting the view model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the affected LiveData, re-registers their observers and pushes the values
 * into the text fields, layout hints and button. The three InverseBindingListener fields carry
 * edits the other way, writing the typed email, feedback or name text back into the matching
 * LiveData.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class FeedbackFragmentBindingImpl extends FeedbackFragmentBinding  {

    /**
     * Both null, so mapBindings gets no included layouts and no table of views found only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Runs on each edit of emailEt and copies its text into viewModel.emailText. mViewModel is
     * read once into a local, so a setViewModel call on another thread cannot swap it between the
     * null check and the use. If either the view model or its emailText is null, the edit is
     * dropped and the LiveData stays as it was.
     */
    private InverseBindingListener emailEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailText.getValue()
            //         is viewModel.emailText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel.emailText != null
            boolean viewModelEmailTextJavaLangObjectNull = false;
            // viewModel.emailText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelEmailText = viewModel.getEmailText();

                viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread. The change comes back
                    // through onFieldChange as bit 0x2, so the next executeBindings writes this
                    // same string back into emailEt.
                    viewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for feedbackEt and viewModel.feedbackText; its echo
     * arrives as bit 0x10.
     */
    private InverseBindingListener feedbackEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackText.getValue()
            //         is viewModel.feedbackText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEt);
            // localize variables for thread safety
            // viewModel.feedbackText != null
            boolean viewModelFeedbackTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel.feedbackText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelFeedbackText = viewModel.getFeedbackText();

                viewModelFeedbackTextJavaLangObjectNull = (viewModelFeedbackText) != (null);
                if (viewModelFeedbackTextJavaLangObjectNull) {




                    viewModelFeedbackText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for nameEt and viewModel.nameText; its echo arrives as bit 0x1.
     */
    private InverseBindingListener nameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameText.getValue()
            //         is viewModel.nameText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEt);
            // localize variables for thread safety
            // viewModel.nameText != null
            boolean viewModelNameTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel.nameText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelNameText = viewModel.getNameText();

                viewModelNameTextJavaLangObjectNull = (viewModelNameText) != (null);
                if (viewModelNameTextJavaLangObjectNull) {




                    viewModelNameText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array: slot 0 is the root and slots 1 to 7 are the child
        // views handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData slots, which are ids 0 to 6 in onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.Button) bindings[7]
            );
        this.emailEt.setTag(null);
        this.emailLayout.setTag(null);
        this.feedbackEt.setTag(null);
        this.feedbackLayout.setTag(null);
        this.fioLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEt.setTag(null);
        this.sendBtn.setTag(null);
        // Root tag is set and invalidateAll runs last, so the first rebind sees every view field
        // already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100. Every section mask in executeBindings includes 0x100 (0x181,
     * 0x182 and the rest), so the next pass re-reads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Called outside the lock so scheduling the rebind never happens while holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including only 0x100 right after construction, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts only variable id 3, the view model. Any other id returns false so the caller knows
     * this binding has no such variable. A wrong object type for id 3 fails with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed: the next pass then unregisters all seven observers and writes
     * null into every bound text and hint.
     */
    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every section mask, so a new view model makes all seven LiveData
            // be read again and their observers be moved to the new instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration. A true return makes
     * the base class schedule a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFeedbackText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFeedbackHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports fieldId 0. Only then is bit 0x1 set, which the 0x181 sections of
     * executeBindings pick up; any other fieldId is ignored.
     */
    private boolean onChangeViewModelNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, read by the 0x182 sections that refresh emailEt.
     */
    private boolean onChangeViewModelEmailText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, read by the 0x184 sections that refresh sendBtn.
     */
    private boolean onChangeViewModelSendBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, read by the 0x188 sections that refresh the fioLayout hint.
     */
    private boolean onChangeViewModelNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, read by the 0x190 sections that refresh feedbackEt.
     */
    private boolean onChangeViewModelFeedbackText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, read by the 0x1a0 sections that refresh the emailLayout hint.
     */
    private boolean onChangeViewModelEmailHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, read by the 0x1c0 sections that refresh the feedbackLayout hint.
     */
    private boolean onChangeViewModelFeedbackHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameTextValue = null;
        // Read once so every section of this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        demo.pixlpark.ru.ui.fragments.profile.feedback.FeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendBtnText = null;
        java.lang.String viewModelEmailHintValue = null;
        java.lang.String viewModelFeedbackTextValue = null;
        java.lang.String viewModelNameHintValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameHint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackHint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelFeedbackHintValue = null;
        java.lang.String viewModelSendBtnText1Value = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailHint = null;

        // Each mask is the field's own bit plus 0x80 (view model replaced) plus 0x100 (full
        // refresh). For example, if only feedbackText changed, dirtyFlags is 0x10, and 0x10 &
        // 0x181 is 0, so this section is skipped and only the 0x190 sections run.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameText
                    viewModelNameText = viewModel.getNameText();
                }
                // Runs even when viewModel is null, so passing null drops the observer on the old
                // LiveData in slot 0. A new LiveData gets an observer whose changes arrive as
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelNameText);


                if (viewModelNameText != null) {
                    // read viewModel.nameText.getValue()
                    viewModelNameTextValue = viewModelNameText.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailText
                    viewModelEmailText = viewModel.getEmailText();
                }
                // Slot 1 here must match case 1 in onFieldChange, or email changes would set the
                // wrong dirty bit.
                updateLiveDataRegistration(1, viewModelEmailText);


                if (viewModelEmailText != null) {
                    // read viewModel.emailText.getValue()
                    viewModelEmailTextValue = viewModelEmailText.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendBtnText
                    viewModelSendBtnText = viewModel.getSendBtnText();
                }
                // The send button text is read-only from the view model; no listener writes it
                // back.
                updateLiveDataRegistration(2, viewModelSendBtnText);


                if (viewModelSendBtnText != null) {
                    // read viewModel.sendBtnText.getValue()
                    viewModelSendBtnText1Value = viewModelSendBtnText.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameHint
                    viewModelNameHint = viewModel.getNameHint();
                }
                updateLiveDataRegistration(3, viewModelNameHint);


                if (viewModelNameHint != null) {
                    // read viewModel.nameHint.getValue()
                    viewModelNameHintValue = viewModelNameHint.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedbackText
                    viewModelFeedbackText = viewModel.getFeedbackText();
                }
                // Slot 4 is the feedback text, matching case 4 and bit 0x10.
                updateLiveDataRegistration(4, viewModelFeedbackText);


                if (viewModelFeedbackText != null) {
                    // read viewModel.feedbackText.getValue()
                    viewModelFeedbackTextValue = viewModelFeedbackText.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailHint
                    viewModelEmailHint = viewModel.getEmailHint();
                }
                updateLiveDataRegistration(5, viewModelEmailHint);


                if (viewModelEmailHint != null) {
                    // read viewModel.emailHint.getValue()
                    viewModelEmailHintValue = viewModelEmailHint.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedbackHint
                    viewModelFeedbackHint = viewModel.getFeedbackHint();
                }
                // Slot 6 is the last of the seven slots declared to the superclass constructor.
                updateLiveDataRegistration(6, viewModelFeedbackHint);


                if (viewModelFeedbackHint != null) {
                    // read viewModel.feedbackHint.getValue()
                    viewModelFeedbackHintValue = viewModelFeedbackHint.getValue();
                }
        }
        // Each view write uses the same mask as the read that fills its local. Locals default to
        // null, so writing under any other mask would blank a view whose value was not read in
        // this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEt, viewModelEmailTextValue);
        }
        // Only bit 0x100 installs the watchers, so they are set at the first bind and on
        // invalidateAll, not on setViewModel. They stay valid after a new view model because each
        // listener reads mViewModel at edit time.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Hints go onto the TextInputLayout wrappers, not onto the edit texts.
            this.emailLayout.setHint(viewModelEmailHintValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEt, viewModelFeedbackTextValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.feedbackLayout.setHint(viewModelFeedbackHintValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The name hint is shown by fioLayout, the wrapper around nameEt.
            this.fioLayout.setHint(viewModelNameHintValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, viewModelNameTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The button's label comes from sendBtnText, refreshed only under bits 0x4, 0x80 or
            // 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendBtn, viewModelSendBtnText1Value);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nameText
        flag 1 (0x2L): viewModel.emailText
        flag 2 (0x4L): viewModel.sendBtnText
        flag 3 (0x8L): viewModel.nameHint
        flag 4 (0x10L): viewModel.feedbackText
        flag 5 (0x20L): viewModel.emailHint
        flag 6 (0x40L): viewModel.feedbackHint
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
