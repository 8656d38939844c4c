/*
 * Binds the confirmation-code screen's views to a ConfirmationCodeViewModel in both directions.
 * Eight LiveData fields on the view model supply the four digit cells, the hint, the next-button
 * title, the resend color and the code field's text. Text typed into the code field is written
 * back into inputLd. A LiveData change or a new view model sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the lock, re-reads and
 * re-observes only the dirty LiveData, and updates only the views that depend on them.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeViewModel;

public class ConfirmationCodeFragmentBindingImpl extends ConfirmationCodeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expressions are found by id. These entries put the TextInputLayout at slot
        // 9 and the Flow at slot 10 of the 11-slot array that mapBindings fills and the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmation_code_til, 9);
        sViewsWithIds.put(R.id.flow, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmationCodeEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputLd.getValue()
            //         is viewModel.inputLd.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmationCodeEt);
            // viewModel
            ConfirmationCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputLd != null
            boolean viewModelInputLdJavaLangObjectNull = false;
            // viewModel.inputLd
            MutableLiveData<java.lang.String> viewModelInputLd = null;



            // If the view model or its inputLd is null, the typed text is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputLd = viewModel.getInputLd();

                viewModelInputLdJavaLangObjectNull = (viewModelInputLd) != (null);
                if (viewModelInputLdJavaLangObjectNull) {




                    // Storing the value makes inputLd notify slot 7, which sets bit 0x80. The next
                    // executeBindings then writes the same text back into the field. The adapter's
                    // setText returns early when the text is unchanged, which stops this from
                    // looping.
                    viewModelInputLd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor runs
     * invalidateAll. invalidateAll replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;

    private ConfirmationCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, which are 0 to 7 in onFieldChange and
        // updateLiveDataRegistration. The casts pick each view out of the slot that mapBindings
        // put it in.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the bound views after mapBindings has used them to locate the views.
        this.confirmationCodeEt.setTag(null);
        this.confirmationNextB.setTag(null);
        this.confirmationResendTv.setTag(null);
        this.firstDigitTv.setTag(null);
        this.forthDigitTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondDigitTv.setTag(null);
        this.smsCodeHintTv.setTag(null);
        this.thirdDigitTv.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show no view-model data.
        invalidateAll();
    }

    public ConfirmationCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10 and including the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x200. Every update mask in executeBindings includes
                // 0x200, so the next pass re-reads every value and also installs the text watcher.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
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
        // Only variable id 3, the viewModel variable, is accepted. Any other id returns false and
        // changes nothing. A value of the wrong type fails the cast.
        if (3 == variableId) {
            setViewModel((demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeViewModel ViewModel) {
        // The field is assigned outside the lock, and only the flag update is synchronized.
        // Passing null clears the view model, and the next pass then empties every bound view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every update mask (0x301 to 0x380). So a new view model causes
            // all eight LiveData to be re-read and re-observed.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of this binding that variable 3 changed, using the same id
        // that setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each slot n maps to dirty
        // bit 1<<n. For example, slot 0 maps to 0x1, slot 5 to 0x20 and slot 7 to 0x80. An unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThirdDigit((MutableLiveData<java.lang.Character>) object, fieldId);
            case 1 :
                return onChangeViewModelResendTvColor((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNextButtonTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmationCodeHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondDigit((MutableLiveData<java.lang.Character>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstDigit((MutableLiveData<java.lang.Character>) object, fieldId);
            case 6 :
                return onChangeViewModelForthDigit((MutableLiveData<java.lang.Character>) object, fieldId);
            case 7 :
                return onChangeViewModelInputLd((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which tells the base class a rebind is
     * needed. Any other fieldId returns false. The seven handlers below follow the same pattern
     * with their own bits.
     */
    private boolean onChangeViewModelThirdDigit(MutableLiveData<java.lang.Character> ViewModelThirdDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendTvColor(MutableLiveData<java.lang.Integer> ViewModelResendTvColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonTitle(MutableLiveData<java.lang.String> ViewModelNextButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmationCodeHint(MutableLiveData<java.lang.String> ViewModelConfirmationCodeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondDigit(MutableLiveData<java.lang.Character> ViewModelSecondDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstDigit(MutableLiveData<java.lang.Character> ViewModelFirstDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForthDigit(MutableLiveData<java.lang.Character> ViewModelForthDigit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputLd(MutableLiveData<java.lang.String> ViewModelInputLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelJavaLangObjectNull = false;
        java.lang.Character viewModelThirdDigitGetValue = null;
        java.lang.String viewModelThirdDigitGetValueJavaLangObjectNull = null;
        java.lang.String viewModelInputLdGetValue = null;
        java.lang.String viewModelConfirmationCodeHintGetValue = null;
        java.lang.String viewModelNextButtonTitleGetValue = null;
        java.lang.Character viewModelForthDigitGetValue = null;
        java.lang.String viewModelForthDigitGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelNextButtonTitle = null;
        int viewModelResendTvColorGetValueJavaLangObjectNull = 0;
        demo.pixlpark.ru.ui.fragments.profile.confirmation.ConfirmationCodeViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.Character> viewModelFirstDigit = null;
        MutableLiveData<java.lang.String> viewModelInputLd = null;
        java.lang.Character viewModelSecondDigitGetValue = null;
        java.lang.String viewModelSecondDigitGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.Character> viewModelForthDigit = null;
        MutableLiveData<java.lang.Character> viewModelThirdDigit = null;
        java.lang.Character viewModelFirstDigitGetValue = null;
        java.lang.String viewModelFirstDigitGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelConfirmationCodeHint = null;
        MutableLiveData<java.lang.Integer> viewModelResendTvColor = null;
        java.lang.Integer viewModelResendTvColorGetValue = null;
        MutableLiveData<java.lang.Character> viewModelSecondDigit = null;

        // 0x3ff covers all ten bits. With no bit set, no value is read and no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the thirdDigit bit with the view-model and full-rebind bits. Example:
            // a thirdDigit change leaves dirtyFlags at 0x1, and 0x1 & 0x301 is not zero, so this
            // block and the thirdDigitTv update run. A secondDigit change (0x10) skips them both.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.thirdDigit : null
                    viewModelThirdDigit = ((viewModelJavaLangObjectNull) ? (viewModel.getThirdDigit()) : (null));


                    // Moves the slot-0 observer onto the current LiveData, or removes it when that
                    // LiveData is null. After a view model swap, the old field stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelThirdDigit);


                if (viewModelThirdDigit != null) {
                    // read viewModel.thirdDigit.getValue()
                    viewModelThirdDigitGetValue = viewModelThirdDigit.getValue();
                }

                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelThirdDigitGetValue != null) {
                        // read viewModel.thirdDigit.getValue().toString()
                        viewModelThirdDigitGetValueJavaLangObjectNull = viewModelThirdDigitGetValue.toString();
                    }
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.resendTvColor : null
                    viewModelResendTvColor = ((viewModelJavaLangObjectNull) ? (viewModel.getResendTvColor()) : (null));


                    updateLiveDataRegistration(1, viewModelResendTvColor);


                if (viewModelResendTvColor != null) {
                    // read viewModel.resendTvColor.getValue()
                    viewModelResendTvColorGetValue = viewModelResendTvColor.getValue();
                }

                if((dirtyFlags & 0x302L) != 0) {

                        // read ViewDataBinding.safeUnbox(viewModel.resendTvColor.getValue())
                        viewModelResendTvColorGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelResendTvColorGetValue);
                }
            }
            // Mask 0x304 is the nextButtonTitle bit plus the view-model and full-rebind bits. The
            // resulting String goes to confirmationNextB unchanged.
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.nextButtonTitle : null
                    viewModelNextButtonTitle = ((viewModelJavaLangObjectNull) ? (viewModel.getNextButtonTitle()) : (null));


                    updateLiveDataRegistration(2, viewModelNextButtonTitle);


                if (viewModelNextButtonTitle != null) {
                    // read viewModel.nextButtonTitle.getValue()
                    viewModelNextButtonTitleGetValue = viewModelNextButtonTitle.getValue();
                }
            }
            // Mask 0x308 covers the hint. Its value is shown in smsCodeHintTv, not in the
            // TextInputLayout.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.confirmationCodeHint : null
                    viewModelConfirmationCodeHint = ((viewModelJavaLangObjectNull) ? (viewModel.getConfirmationCodeHint()) : (null));


                    updateLiveDataRegistration(3, viewModelConfirmationCodeHint);


                if (viewModelConfirmationCodeHint != null) {
                    // read viewModel.confirmationCodeHint.getValue()
                    viewModelConfirmationCodeHintGetValue = viewModelConfirmationCodeHint.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.secondDigit : null
                    viewModelSecondDigit = ((viewModelJavaLangObjectNull) ? (viewModel.getSecondDigit()) : (null));


                    updateLiveDataRegistration(4, viewModelSecondDigit);


                if (viewModelSecondDigit != null) {
                    // read viewModel.secondDigit.getValue()
                    viewModelSecondDigitGetValue = viewModelSecondDigit.getValue();
                }

                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelSecondDigitGetValue != null) {
                        // read viewModel.secondDigit.getValue().toString()
                        viewModelSecondDigitGetValueJavaLangObjectNull = viewModelSecondDigitGetValue.toString();
                    }
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.firstDigit : null
                    viewModelFirstDigit = ((viewModelJavaLangObjectNull) ? (viewModel.getFirstDigit()) : (null));


                    updateLiveDataRegistration(5, viewModelFirstDigit);


                if (viewModelFirstDigit != null) {
                    // read viewModel.firstDigit.getValue()
                    viewModelFirstDigitGetValue = viewModelFirstDigit.getValue();
                }

                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelFirstDigitGetValue != null) {
                        // read viewModel.firstDigit.getValue().toString()
                        viewModelFirstDigitGetValueJavaLangObjectNull = viewModelFirstDigitGetValue.toString();
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.forthDigit : null
                    viewModelForthDigit = ((viewModelJavaLangObjectNull) ? (viewModel.getForthDigit()) : (null));


                    updateLiveDataRegistration(6, viewModelForthDigit);


                if (viewModelForthDigit != null) {
                    // read viewModel.forthDigit.getValue()
                    viewModelForthDigitGetValue = viewModelForthDigit.getValue();
                }

                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelForthDigitGetValue != null) {
                        // read viewModel.forthDigit.getValue().toString()
                        viewModelForthDigitGetValueJavaLangObjectNull = viewModelForthDigitGetValue.toString();
                    }
                }
            }
            // Mask 0x380 covers inputLd, the same LiveData that the reverse listener writes into.
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // read viewModel != null ? viewModel.inputLd : null
                    viewModelInputLd = ((viewModelJavaLangObjectNull) ? (viewModel.getInputLd()) : (null));


                    updateLiveDataRegistration(7, viewModelInputLd);


                if (viewModelInputLd != null) {
                    // read viewModel.inputLd.getValue()
                    viewModelInputLdGetValue = viewModelInputLd.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationCodeEt, viewModelInputLdGetValue);
        }
        // The watcher is installed only on a full rebind (bit 0x200), which normally happens just
        // once. It passes only the reverse listener, with no before, on or after callbacks.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmationCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmationCodeEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationNextB, viewModelNextButtonTitleGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.confirmationResendTv.setTextColor(viewModelResendTvColorGetValueJavaLangObjectNull);
        }
        // Each remaining view is updated only when its own bit, the view-model bit or the
        // full-rebind bit is set. Each uses the value prepared above, so an unset value writes
        // null.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstDigitTv, viewModelFirstDigitGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forthDigitTv, viewModelForthDigitGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDigitTv, viewModelSecondDigitGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeHintTv, viewModelConfirmationCodeHintGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdDigitTv, viewModelThirdDigitGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.thirdDigit
        flag 1 (0x2L): viewModel.resendTvColor
        flag 2 (0x4L): viewModel.nextButtonTitle
        flag 3 (0x8L): viewModel.confirmationCodeHint
        flag 4 (0x10L): viewModel.secondDigit
        flag 5 (0x20L): viewModel.firstDigit
        flag 6 (0x40L): viewModel.forthDigit
        flag 7 (0x80L): viewModel.inputLd
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
