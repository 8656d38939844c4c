/*
 * Binds a registration form layout to a RegistationViewModel in both directions. Fifteen
 * MutableLiveData values of the view model push text, hints, error messages, a phone number and a
 * visibility into the views. Four text watchers push edited text back into the view model. All
 * pending work is tracked in the bit mask mDirtyFlags, which is shared by every callback and
 * guarded by the object's lock: change callbacks set bits and request a rebind, and
 * executeBindings takes and clears the mask, re-reads only the marked values and updates only the
 * matching views. The constructor ends with invalidateAll so that the first pass fills every view
 * and installs the watchers.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class RegistationFragmentBindingImpl extends RegistationFragmentBinding  {

    /**
     * Both lookup tables stay null, so mapBindings receives no included layouts and no id-only
     * views; only the tagged views of the layout fill the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener afiliateCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed on afiliateCode in executeBindings. It reads the
        // field's current text and stores it in affiliateCodeLocalization. If either the view
        // model or that LiveData is null, the edit is dropped without error and the view model
        // never sees it.
        @Override
        public void onChange() {
            // Inverse of viewModel.affiliateCodeLocalization.setValue((java.lang.String) callbackArg_0)
            // read  = afiliateCode.getText( )
            java.lang.String afiliateCodeGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(afiliateCode);
            // Starts null so that the two nested checks below can each stop the write
            // independently.
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAffiliateCodeLocalization = null;
            // 	viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // 	viewModel.affiliateCodeLocalization != null
            boolean viewModelAffiliateCodeLocalizationJavaLangObjectNull = false;
            // 	viewModel
            demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel viewModel = mViewModel;

            // mViewModel is read once into a local, so the null check and the getter use the same
            // instance even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // 	viewModel.affiliateCodeLocalization
                viewModelAffiliateCodeLocalization = viewModel.getAffiliateCodeLocalization();

                viewModelAffiliateCodeLocalizationJavaLangObjectNull = (viewModelAffiliateCodeLocalization) != (null);
                if (viewModelAffiliateCodeLocalizationJavaLangObjectNull) {
                    // setValue notifies the observer registered at slot 1, which sets bit 0x2 and
                    // schedules a rebind; that pass then calls TextViewBindingAdapter.setText on
                    // this same field, and that adapter compares against the current text before
                    // writing.
                    viewModelAffiliateCodeLocalization.setValue((java.lang.String) afiliateCodeGetText);
                }
            }
        }
    };
    private InverseBindingListener mailUpandroidTextAttrChanged = new InverseBindingListener() {
        // The same inverse path as the affiliate listener, for the mail field: its text goes into
        // userEmail. Slot 0 and bit 0x1 carry the change back to the view on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.userEmail.setValue((java.lang.String) callbackArg_0)
            // read  = mailUp.getText( )
            java.lang.String mailUpGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailUp);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserEmail = null;
            // 	viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // 	viewModel.userEmail != null
            boolean viewModelUserEmailJavaLangObjectNull = false;
            // 	viewModel
            demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // 	viewModel.userEmail
                viewModelUserEmail = viewModel.getUserEmail();

                viewModelUserEmailJavaLangObjectNull = (viewModelUserEmail) != (null);
                if (viewModelUserEmailJavaLangObjectNull) {
                    // Skipped when the view model or userEmail is null, so typing before a view
                    // model is set changes only the widget.
                    viewModelUserEmail.setValue((java.lang.String) mailUpGetText);
                }
            }
        }
    };
    private InverseBindingListener nameUpandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse path for the name field: its text goes into userName, and observer slot 4 marks
        // bit 0x10 when the value lands.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.setValue((java.lang.String) callbackArg_0)
            // read  = nameUp.getText( )
            java.lang.String nameUpGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameUp);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
            // 	viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // 	viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // 	viewModel
            demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // 	viewModel.userName
                viewModelUserName = viewModel.getUserName();

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {
                    // Reached only when both the view model and userName are non-null; otherwise
                    // the text stays only in the view.
                    viewModelUserName.setValue((java.lang.String) nameUpGetText);
                }
            }
        }
    };
    private InverseBindingListener surnameUpandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse path for the surname field: its text goes into userSurName, and observer slot 12
        // marks bit 0x1000 on change.
        @Override
        public void onChange() {
            // Inverse of viewModel.userSurName.setValue((java.lang.String) callbackArg_0)
            // read  = surnameUp.getText( )
            java.lang.String surnameUpGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameUp);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserSurName = null;
            // 	viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // 	viewModel.userSurName != null
            boolean viewModelUserSurNameJavaLangObjectNull = false;
            // 	viewModel
            demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // 	viewModel.userSurName
                viewModelUserSurName = viewModel.getUserSurName();

                viewModelUserSurNameJavaLangObjectNull = (viewModelUserSurName) != (null);
                if (viewModelUserSurNameJavaLangObjectNull) {
                    // The cast is a no-op on an existing String; a null view model or LiveData
                    // skips the write.
                    viewModelUserSurName.setValue((java.lang.String) surnameUpGetText);
                }
            }
        }
    };
    // mDirtyFlags
    private long mDirtyFlags = -1;

    /**
     * The count 11 is the size of the bindings array mapBindings fills; the private constructor
     * below reads indexes 0 through 10.
     */
    public RegistationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to the superclass is the number of observer slots, one for each LiveData that
     * executeBindings registers with ids 0 to 14. The remaining arguments hand the typed views
     * from the bindings array to the superclass fields in its declared order.
     */
    private RegistationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // Each setTag(null) clears the binding tag that was used to find the view, leaving the tag
        // free for other code.
        this.afiliateCode.setTag(null);
        this.buttonUp.setTag(null);
        this.infoMessage.setTag(null);
        this.mailUp.setTag(null);
        // The root scroll view is kept only in this class, because the superclass constructor call
        // does not take it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameUp.setTag(null);
        this.regPhoneResponder.setTag(null);
        this.signUpMailLayout.setTag(null);
        this.signUpNameLayout.setTag(null);
        this.signUpSurnameLayout.setTag(null);
        this.surnameUp.setTag(null);
        // Marks the root view so the binding can later be found from it.
        setRootTag(root);
        // Must run last, once every view field is assigned: it marks everything dirty, so the
        // first executeBindings sets every view and attaches the four text watchers.
        invalidateAll();
    }

    /**
     * Bit 16 alone is enough to redo everything, because every mask tested in executeBindings
     * includes 0x10000. For example, 0x10000 & 0x18001 is 0x10000, which is non-zero, so the mail
     * text is re-read and reapplied. The field is therefore assigned outright rather than ORed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The read is under the same lock that writers
        // use, so a bit set by another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts, and it is routed through setViewModel.
        // Any other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setViewModel((demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new instance.
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 (0x8000) is part of every LiveData mask in executeBindings, so switching view
            // models re-reads all fifteen values and moves every observer slot to the new model's
            // LiveData. It does not include bit 16, so the text watchers are not reinstalled; they
            // read mViewModel on each edit and so follow the new model anyway.
            mDirtyFlags |= 0x8000L;
        }
        // Tells anything observing this binding that variable 3 changed; the rebind request
        // follows separately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot number that executeBindings passed to
     * updateLiveDataRegistration. For example, slot 8 holds phone, so a change there reaches
     * onChangeViewModelPhone and sets 0x100. The case numbers here and the registration ids there
     * must stay in step, or a change would mark the wrong view.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAffiliateCodeLocalization((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAffiliateVisability((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSignUpBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserEmailHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelInfoMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelUserSurNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelUserNameHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelUserNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelUserSurName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPhoneError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelUserSurNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. Any other id is ignored and returns false.
     * Returning true after setting bit 0x1 lets the caller schedule a pass that refreshes the mail
     * text.
     */
    private boolean onChangeViewModelUserEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: leads to the affiliate field's text being re-read and reapplied.
     */
    private boolean onChangeViewModelAffiliateCodeLocalization(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAffiliateCodeLocalization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: leads to the affiliate field's visibility being re-read and reapplied.
     */
    private boolean onChangeViewModelAffiliateVisability(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAffiliateVisability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the sign-up button label.
     */
    private boolean onChangeViewModelSignUpBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignUpBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the name field's text.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the hint on the mail input layout.
     */
    private boolean onChangeViewModelUserEmailHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserEmailHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the mail field's error message.
     */
    private boolean onChangeViewModelUserEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the info message text.
     */
    private boolean onChangeViewModelInfoMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the number shown by the phone responder view.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the hint on the surname input layout.
     */
    private boolean onChangeViewModelUserSurNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserSurNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the hint on the name input layout.
     */
    private boolean onChangeViewModelUserNameHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: the name field's error message.
     */
    private boolean onChangeViewModelUserNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: the surname field's text.
     */
    private boolean onChangeViewModelUserSurName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserSurName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: the phone responder's error.
     */
    private boolean onChangeViewModelPhoneError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: the surname field's error message.
     */
    private boolean onChangeViewModelUserSurNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserSurNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads each LiveData whose bit is set and refreshes its
     * observer. The second writes the values to the views, again gated by bit. Values whose bit is
     * clear stay at null or 0 and are never applied, because their write is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being wiped out by a reset at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses one consistent instance.
        demo.pixlpark.ru.ui.fragments.profile.regisration.RegistationViewModel viewModel = mViewModel;
        // viewModel.userEmail.getValue()
        java.lang.String viewModelUserEmailGetValue = null;
        // viewModel.affiliateCodeLocalization.getValue()
        java.lang.String viewModelAffiliateCodeLocalizationGetValue = null;
        // safe unbox viewModel.affiliateVisability.getValue()
        int viewModelAffiliateVisabilityGetValueInt = 0;
        // viewModel.signUpBtnText.getValue()
        java.lang.String viewModelSignUpBtnTextGetValue = null;
        // viewModel.userName.getValue()
        java.lang.String viewModelUserNameGetValue = null;
        // viewModel.userEmailHint.getValue()
        java.lang.String viewModelUserEmailHintGetValue = null;
        // viewModel.userEmailError.getValue()
        java.lang.String viewModelUserEmailErrorGetValue = null;
        // viewModel.infoMessage.getValue()
        java.lang.String viewModelInfoMessageGetValue = null;
        // viewModel.phone.getValue()
        java.lang.String viewModelPhoneGetValue = null;
        // viewModel.userSurNameHint.getValue()
        java.lang.String viewModelUserSurNameHintGetValue = null;
        // viewModel.userNameHint.getValue()
        java.lang.String viewModelUserNameHintGetValue = null;
        // viewModel.userNameError.getValue()
        java.lang.String viewModelUserNameErrorGetValue = null;
        // viewModel.userSurName.getValue()
        java.lang.String viewModelUserSurNameGetValue = null;
        // viewModel.phoneError.getValue()
        java.lang.String viewModelPhoneErrorGetValue = null;
        // viewModel.userSurNameError.getValue()
        java.lang.String viewModelUserSurNameErrorGetValue = null;

        // 0x1ffff covers all 17 bits. When none of them is set, no LiveData is touched, and every
        // write check below also fails.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x18001 is bit 0 (userEmail), bit 15 (view model replaced) and bit 16 (full
            // refresh). Each block below uses its own bit plus the same two high bits.
            if ((dirtyFlags & 0x18001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserEmail = null;
                if (viewModel != null) {
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.getUserEmail();
                }
                // The slot is re-pointed at the current LiveData, which also covers a replaced
                // view model. Passing null clears the slot, so a null view model leaves nothing
                // observed here.
                updateLiveDataRegistration(0, viewModelUserEmail);

                // A null LiveData leaves the value null, and the text is then set from null
                // further down.
                if (viewModelUserEmail != null) {
                    // read viewModel.userEmail.getValue()
                    viewModelUserEmailGetValue = viewModelUserEmail.getValue();
                }
            }

            if ((dirtyFlags & 0x18002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAffiliateCodeLocalization = null;
                if (viewModel != null) {
                    // read viewModel.affiliateCodeLocalization
                    viewModelAffiliateCodeLocalization = viewModel.getAffiliateCodeLocalization();
                }
                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelAffiliateCodeLocalization);

                if (viewModelAffiliateCodeLocalization != null) {
                    // read viewModel.affiliateCodeLocalization.getValue()
                    viewModelAffiliateCodeLocalizationGetValue = viewModelAffiliateCodeLocalization.getValue();
                }
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAffiliateVisability = null;
                if (viewModel != null) {
                    // read viewModel.affiliateVisability
                    viewModelAffiliateVisability = viewModel.getAffiliateVisability();
                }
                // Registered even when the view model is null, which clears the old observer.
                updateLiveDataRegistration(2, viewModelAffiliateVisability);

                // read safe unbox viewModel.affiliateVisability.getValue()
                viewModelAffiliateVisabilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAffiliateVisability != null ? viewModelAffiliateVisability.getValue() : null);
            }

            if ((dirtyFlags & 0x18008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignUpBtnText = null;
                if (viewModel != null) {
                    // read viewModel.signUpBtnText
                    viewModelSignUpBtnText = viewModel.getSignUpBtnText();
                }
                // Slot 3 tracks the button label.
                updateLiveDataRegistration(3, viewModelSignUpBtnText);

                if (viewModelSignUpBtnText != null) {
                    // read viewModel.signUpBtnText.getValue()
                    viewModelSignUpBtnTextGetValue = viewModelSignUpBtnText.getValue();
                }
            }

            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                // Slot 4 also receives the values written by the name field's own text watcher.
                updateLiveDataRegistration(4, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }

            if ((dirtyFlags & 0x18020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserEmailHint = null;
                if (viewModel != null) {
                    // read viewModel.userEmailHint
                    viewModelUserEmailHint = viewModel.getUserEmailHint();
                }
                // Slot 5 tracks the mail hint.
                updateLiveDataRegistration(5, viewModelUserEmailHint);

                if (viewModelUserEmailHint != null) {
                    // read viewModel.userEmailHint.getValue()
                    viewModelUserEmailHintGetValue = viewModelUserEmailHint.getValue();
                }
            }

            if ((dirtyFlags & 0x18040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserEmailError = null;
                if (viewModel != null) {
                    // read viewModel.userEmailError
                    viewModelUserEmailError = viewModel.getUserEmailError();
                }
                // Slot 6 tracks the mail error.
                updateLiveDataRegistration(6, viewModelUserEmailError);

                if (viewModelUserEmailError != null) {
                    // read viewModel.userEmailError.getValue()
                    viewModelUserEmailErrorGetValue = viewModelUserEmailError.getValue();
                }
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoMessage = null;
                if (viewModel != null) {
                    // read viewModel.infoMessage
                    viewModelInfoMessage = viewModel.getInfoMessage();
                }
                // Slot 7 tracks the info message.
                updateLiveDataRegistration(7, viewModelInfoMessage);

                if (viewModelInfoMessage != null) {
                    // read viewModel.infoMessage.getValue()
                    viewModelInfoMessageGetValue = viewModelInfoMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x18100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Slot 8 tracks the phone number.
                updateLiveDataRegistration(8, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }

            if ((dirtyFlags & 0x18200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserSurNameHint = null;
                if (viewModel != null) {
                    // read viewModel.userSurNameHint
                    viewModelUserSurNameHint = viewModel.getUserSurNameHint();
                }
                // Slot 9 tracks the surname hint.
                updateLiveDataRegistration(9, viewModelUserSurNameHint);

                if (viewModelUserSurNameHint != null) {
                    // read viewModel.userSurNameHint.getValue()
                    viewModelUserSurNameHintGetValue = viewModelUserSurNameHint.getValue();
                }
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameHint = null;
                if (viewModel != null) {
                    // read viewModel.userNameHint
                    viewModelUserNameHint = viewModel.getUserNameHint();
                }
                // Slot 10 tracks the name hint.
                updateLiveDataRegistration(10, viewModelUserNameHint);

                if (viewModelUserNameHint != null) {
                    // read viewModel.userNameHint.getValue()
                    viewModelUserNameHintGetValue = viewModelUserNameHint.getValue();
                }
            }

            if ((dirtyFlags & 0x18800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserNameError = null;
                if (viewModel != null) {
                    // read viewModel.userNameError
                    viewModelUserNameError = viewModel.getUserNameError();
                }
                // Slot 11 tracks the name error.
                updateLiveDataRegistration(11, viewModelUserNameError);

                if (viewModelUserNameError != null) {
                    // read viewModel.userNameError.getValue()
                    viewModelUserNameErrorGetValue = viewModelUserNameError.getValue();
                }
            }

            // 0x19000 is 0x1000 (userSurName) together with 0x8000 and 0x10000.
            if ((dirtyFlags & 0x19000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserSurName = null;
                if (viewModel != null) {
                    // read viewModel.userSurName
                    viewModelUserSurName = viewModel.getUserSurName();
                }
                // Slot 12 also receives values written by the surname field's own text watcher.
                updateLiveDataRegistration(12, viewModelUserSurName);

                if (viewModelUserSurName != null) {
                    // read viewModel.userSurName.getValue()
                    viewModelUserSurNameGetValue = viewModelUserSurName.getValue();
                }
            }

            // 0x1a000 is 0x2000 (phoneError) together with 0x8000 and 0x10000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneError = null;
                if (viewModel != null) {
                    // read viewModel.phoneError
                    viewModelPhoneError = viewModel.getPhoneError();
                }
                updateLiveDataRegistration(13, viewModelPhoneError);

                if (viewModelPhoneError != null) {
                    // read viewModel.phoneError.getValue()
                    viewModelPhoneErrorGetValue = viewModelPhoneError.getValue();
                }
            }

            // 0x1c000 is 0x4000 (userSurNameError) together with 0x8000 and 0x10000.
            if ((dirtyFlags & 0x1c000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserSurNameError = null;
                if (viewModel != null) {
                    // read viewModel.userSurNameError
                    viewModelUserSurNameError = viewModel.getUserSurNameError();
                }
                updateLiveDataRegistration(14, viewModelUserSurNameError);

                if (viewModelUserSurNameError != null) {
                    // read viewModel.userSurNameError.getValue()
                    viewModelUserSurNameErrorGetValue = viewModelUserSurNameError.getValue();
                }
            }
        }
        // Each write below uses the same mask as the read that produced its value, so a value is
        // only applied in a pass that also fetched it.
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afiliateCode, viewModelAffiliateCodeLocalizationGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // Receives the unboxed int from above, which is 0 when nothing was available.
            this.afiliateCode.setVisibility(viewModelAffiliateVisabilityGetValueInt);
        }
        // Only bit 16 installs the watchers, so they are set on the first pass and after
        // invalidateAll, not on each value change. Each watcher forwards edits through its inverse
        // listener into the view model.
        if ((dirtyFlags & 0x10000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.afiliateCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, afiliateCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailUp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mailUpandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameUp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameUpandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameUp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameUpandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // The button label comes from signUpBtnText; a null value is passed through to the
            // adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonUp, viewModelSignUpBtnTextGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoMessage, viewModelInfoMessageGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailUp, viewModelUserEmailGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // The email error value, possibly null, goes to the module's own
            // BindingAdapter.setErrorMessage for the mail field.
            demo.pixlpark.ru.ui.fragments.profile.regisration.BindingAdapter.setErrorMessage(this.mailUp, viewModelUserEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameUp, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            demo.pixlpark.ru.ui.fragments.profile.regisration.BindingAdapter.setErrorMessage(this.nameUp, viewModelUserNameErrorGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // The phone flows one way: no listener in this class writes the responder's number
            // back into the view model.
            demo.pixlpark.ru.ui.fragments.profile.regisration.BindingAdapter.setNumber(this.regPhoneResponder, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // The phone error goes to the responder view through BindingAdapter.setError, not
            // setErrorMessage.
            demo.pixlpark.ru.ui.fragments.profile.regisration.BindingAdapter.setError(this.regPhoneResponder, viewModelPhoneErrorGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // The hint is set on the TextInputLayout that wraps the field, not on the edit text
            // itself.
            this.signUpMailLayout.setHint(viewModelUserEmailHintGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.signUpNameLayout.setHint(viewModelUserNameHintGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.signUpSurnameLayout.setHint(viewModelUserSurNameHintGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // This write echoes any value set by surnameUpandroidTextAttrChanged back into the
            // same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameUp, viewModelUserSurNameGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // Gated by 0x1c000, so it runs on a surname error change, a new view model or a full
            // refresh.
            demo.pixlpark.ru.ui.fragments.profile.regisration.BindingAdapter.setErrorMessage(this.surnameUp, viewModelUserSurNameErrorGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userEmail
        flag 1 (0x2L): viewModel.affiliateCodeLocalization
        flag 2 (0x4L): viewModel.affiliateVisability
        flag 3 (0x8L): viewModel.signUpBtnText
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel.userEmailHint
        flag 6 (0x40L): viewModel.userEmailError
        flag 7 (0x80L): viewModel.infoMessage
        flag 8 (0x100L): viewModel.phone
        flag 9 (0x200L): viewModel.userSurNameHint
        flag 10 (0x400L): viewModel.userNameHint
        flag 11 (0x800L): viewModel.userNameError
        flag 12 (0x1000L): viewModel.userSurName
        flag 13 (0x2000L): viewModel.phoneError
        flag 14 (0x4000L): viewModel.userSurNameError
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
