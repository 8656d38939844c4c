/*
 * Keeps the profile_user views in step with eleven LiveData values from UserProfileViewModel, each
 * supplying the text or visibility of one view. Each change source sets bits in mDirtyFlags under
 * a lock: onFieldChange for a LiveData update, setViewModel for a new view model, invalidateAll
 * for a full refresh. A scheduled executeBindings then takes and clears those bits, rereads only
 * the LiveData whose bit is set, registers observers on them again, and writes the values into the
 * matching views. The registration ids 0 to 10 passed to updateLiveDataRegistration are the same
 * ids onFieldChange switches on.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.BR;
import demo.pixlpark.ru.R;

public class ProfileUserBindingImpl extends ProfileUserBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, mapped to their slots in the bindings
        // array. Slot 0 is the root and slots 1 to 6 are the bound views, which makes the ten
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_user_data_ll, 7);
        sViewsWithIds.put(R.id.guideline5, 8);
        sViewsWithIds.put(R.id.divider2, 9);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a ten-slot array, which the private
     * constructor unpacks by slot index.
     */
    public ProfileUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, one per LiveData registration id 0 to 10. The
        // casts pick views by slot; for example, slot 1 is the ImageView, and slots 7, 8 and 9
        // match the entries put into sViewsWithIds.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and the six bound views once they have been located in the
        // bindings array.
        this.mboundView0.setTag(null);
        this.profileEmailTv.setTag(null);
        this.profileFioTv.setTag(null);
        this.profileImageIv.setTag(null);
        this.profilePhoneTv.setTag(null);
        this.profileSignTv.setTag(null);
        this.profileSigninTv.setTag(null);
        // Stores this binding on the root, so later lookups starting from that view return this
        // same instance.
        setRootTag(root);
        // Schedules the first executeBindings with every value marked for reading, so the views
        // are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (3 == variableId) {
            setViewModel((demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel ViewModel) {
        // A null view model is accepted; executeBindings then registers null for every slot and
        // falls back to null texts and visibility 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 (flag 11) is part of every property mask, so a new view model makes all
            // eleven LiveData be fetched from it and registered again, replacing the registrations
            // held for the previous one.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than binding at once, so several changes made before it
        // runs share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileIconTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProfilePhoneTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileIconTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelProfilePhoneTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelProfileEmailTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelProfileFioTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProfileFioTvTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelProfileEmailTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelProfileSigninTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelProfileSigninTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelProfileImageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the whole-value change reported for a LiveData,
     * by setting its own bit; any other field id is ignored and returns false. This handler sets
     * 0x1, which drives the text of profileSignTv.
     */
    private boolean onChangeViewModelProfileIconTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileIconTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the text of profilePhoneTv.
     */
    private boolean onChangeViewModelProfilePhoneTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfilePhoneTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of profileSignTv.
     */
    private boolean onChangeViewModelProfileIconTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileIconTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of profilePhoneTv.
     */
    private boolean onChangeViewModelProfilePhoneTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfilePhoneTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of profileEmailTv.
     */
    private boolean onChangeViewModelProfileEmailTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileEmailTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of profileFioTv.
     */
    private boolean onChangeViewModelProfileFioTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileFioTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of profileFioTv.
     */
    private boolean onChangeViewModelProfileFioTvTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileFioTvTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the text of profileEmailTv.
     */
    private boolean onChangeViewModelProfileEmailTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileEmailTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of profileSigninTv.
     */
    private boolean onChangeViewModelProfileSigninTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileSigninTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the text of profileSigninTv.
     */
    private boolean onChangeViewModelProfileSigninTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileSigninTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the visibility of profileImageIv, the only property of that view bound
     * here.
     */
    private boolean onChangeViewModelProfileImageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileImageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written therefore sets a fresh bit and triggers a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null: null text and
        // visibility 0.
        java.lang.String viewModelProfileIconTvText = null;
        int viewModelProfilePhoneTvVisibility = 0;
        java.lang.String viewModelProfilePhoneTvText = null;
        int viewModelProfileFioTvTextVisibility = 0;
        demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileEmailTvText = null;
        java.lang.String viewModelProfileFioTvText = null;
        int viewModelProfileIconTvVisibility = 0;
        int viewModelProfileEmailTvVisibility = 0;
        int viewModelProfileSigninTvVisibility = 0;
        java.lang.String viewModelProfileSigninTvText = null;
        int viewModelProfileImageVisibility = 0;

        // 0x1fff covers flags 0 to 12. With no bit set nothing is read, and the writes below are
        // skipped too, because their masks fall inside this one.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block's mask is its own bit plus 0x800 and 0x1000; here 0x1801 = 0x1000 + 0x800
            // + 0x1. For example, a phone-text update leaves dirtyFlags = 0x2, so only the 0x1802
            // block runs and only the text of profilePhoneTv is written.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileIconTvTextData = null;

                    if (viewModel != null) {
                        // read viewModel.profileIconTvText
                        viewModelProfileIconTvTextData = viewModel.getProfileIconTvText();
                    }
                    // Registers under id 0, so later changes to this LiveData come back as
                    // onFieldChange(0). Passing null when there is no view model removes the
                    // earlier registration for that id.
                    updateLiveDataRegistration(0, viewModelProfileIconTvTextData);


                    // getValue returns null while the LiveData holds no value, and the text then
                    // stays null.
                    if (viewModelProfileIconTvTextData != null) {
                        // read viewModel.profileIconTvText.getValue()
                        viewModelProfileIconTvText = viewModelProfileIconTvTextData.getValue();
                    }
            }
            // Phone text, registration id 1.
            if ((dirtyFlags & 0x1802L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfilePhoneTvTextData = null;

                    if (viewModel != null) {
                        // read viewModel.profilePhoneTvText
                        viewModelProfilePhoneTvTextData = viewModel.getProfilePhoneTvText();
                    }
                    updateLiveDataRegistration(1, viewModelProfilePhoneTvTextData);


                    if (viewModelProfilePhoneTvTextData != null) {
                        // read viewModel.profilePhoneTvText.getValue()
                        viewModelProfilePhoneTvText = viewModelProfilePhoneTvTextData.getValue();
                    }
            }
            // Visibility of profileSignTv, registration id 2.
            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileIconTvVisibilityData = null;
                    java.lang.Integer viewModelProfileIconTvVisibilityValue = null;

                    if (viewModel != null) {
                        // read viewModel.profileIconTvVisibility
                        viewModelProfileIconTvVisibilityData = viewModel.getProfileIconTvVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelProfileIconTvVisibilityData);


                    if (viewModelProfileIconTvVisibilityData != null) {
                        // read viewModel.profileIconTvVisibility.getValue()
                        viewModelProfileIconTvVisibilityValue = viewModelProfileIconTvVisibilityData.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a
                    // missing value leaves profileSignTv shown.
                    viewModelProfileIconTvVisibility = ViewDataBinding.safeUnbox(viewModelProfileIconTvVisibilityValue);
            }
            // Phone visibility, registration id 3.
            if ((dirtyFlags & 0x1808L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfilePhoneTvVisibilityData = null;
                    java.lang.Integer viewModelProfilePhoneTvVisibilityValue = null;

                    if (viewModel != null) {
                        // read viewModel.profilePhoneTvVisibility
                        viewModelProfilePhoneTvVisibilityData = viewModel.getProfilePhoneTvVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelProfilePhoneTvVisibilityData);


                    if (viewModelProfilePhoneTvVisibilityData != null) {
                        // read viewModel.profilePhoneTvVisibility.getValue()
                        viewModelProfilePhoneTvVisibilityValue = viewModelProfilePhoneTvVisibilityData.getValue();
                    }
                    // As above, a null value becomes 0 and the phone view stays visible.
                    viewModelProfilePhoneTvVisibility = ViewDataBinding.safeUnbox(viewModelProfilePhoneTvVisibilityValue);
            }
            // Email visibility, registration id 4.
            if ((dirtyFlags & 0x1810L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileEmailTvVisibilityData = null;
                    java.lang.Integer viewModelProfileEmailTvVisibilityValue = null;

                    if (viewModel != null) {
                        // read viewModel.profileEmailTvVisibility
                        viewModelProfileEmailTvVisibilityData = viewModel.getProfileEmailTvVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelProfileEmailTvVisibilityData);


                    if (viewModelProfileEmailTvVisibilityData != null) {
                        // read viewModel.profileEmailTvVisibility.getValue()
                        viewModelProfileEmailTvVisibilityValue = viewModelProfileEmailTvVisibilityData.getValue();
                    }
                    viewModelProfileEmailTvVisibility = ViewDataBinding.safeUnbox(viewModelProfileEmailTvVisibilityValue);
            }
            // Fio text, registration id 5.
            if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileFioTvTextData = null;

                    if (viewModel != null) {
                        // read viewModel.profileFioTvText
                        viewModelProfileFioTvTextData = viewModel.getProfileFioTvText();
                    }
                    updateLiveDataRegistration(5, viewModelProfileFioTvTextData);


                    if (viewModelProfileFioTvTextData != null) {
                        // read viewModel.profileFioTvText.getValue()
                        viewModelProfileFioTvText = viewModelProfileFioTvTextData.getValue();
                    }
            }
            // Fio visibility, registration id 6.
            if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileFioTvTextVisibilityData = null;
                    java.lang.Integer viewModelProfileFioTvTextVisibilityValue = null;

                    if (viewModel != null) {
                        // read viewModel.profileFioTvTextVisibility
                        viewModelProfileFioTvTextVisibilityData = viewModel.getProfileFioTvTextVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelProfileFioTvTextVisibilityData);


                    if (viewModelProfileFioTvTextVisibilityData != null) {
                        // read viewModel.profileFioTvTextVisibility.getValue()
                        viewModelProfileFioTvTextVisibilityValue = viewModelProfileFioTvTextVisibilityData.getValue();
                    }
                    viewModelProfileFioTvTextVisibility = ViewDataBinding.safeUnbox(viewModelProfileFioTvTextVisibilityValue);
            }
            // Email text, registration id 7.
            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileEmailTvTextData = null;

                    if (viewModel != null) {
                        // read viewModel.profileEmailTvText
                        viewModelProfileEmailTvTextData = viewModel.getProfileEmailTvText();
                    }
                    updateLiveDataRegistration(7, viewModelProfileEmailTvTextData);


                    if (viewModelProfileEmailTvTextData != null) {
                        // read viewModel.profileEmailTvText.getValue()
                        viewModelProfileEmailTvText = viewModelProfileEmailTvTextData.getValue();
                    }
            }
            // Sign-in visibility, registration id 8.
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileSigninTvVisibilityData = null;
                    java.lang.Integer viewModelProfileSigninTvVisibilityValue = null;

                    if (viewModel != null) {
                        // read viewModel.profileSigninTvVisibility
                        viewModelProfileSigninTvVisibilityData = viewModel.getProfileSigninTvVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelProfileSigninTvVisibilityData);


                    if (viewModelProfileSigninTvVisibilityData != null) {
                        // read viewModel.profileSigninTvVisibility.getValue()
                        viewModelProfileSigninTvVisibilityValue = viewModelProfileSigninTvVisibilityData.getValue();
                    }
                    viewModelProfileSigninTvVisibility = ViewDataBinding.safeUnbox(viewModelProfileSigninTvVisibilityValue);
            }
            // Sign-in text, registration id 9.
            if ((dirtyFlags & 0x1a00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileSigninTvTextData = null;

                    if (viewModel != null) {
                        // read viewModel.profileSigninTvText
                        viewModelProfileSigninTvTextData = viewModel.getProfileSigninTvText();
                    }
                    updateLiveDataRegistration(9, viewModelProfileSigninTvTextData);


                    if (viewModelProfileSigninTvTextData != null) {
                        // read viewModel.profileSigninTvText.getValue()
                        viewModelProfileSigninTvText = viewModelProfileSigninTvTextData.getValue();
                    }
            }
            // Image visibility, registration id 10.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileImageVisibilityData = null;
                    java.lang.Integer viewModelProfileImageVisibilityValue = null;

                    if (viewModel != null) {
                        // read viewModel.profileImageVisibility
                        viewModelProfileImageVisibilityData = viewModel.getProfileImageVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelProfileImageVisibilityData);


                    if (viewModelProfileImageVisibilityData != null) {
                        // read viewModel.profileImageVisibility.getValue()
                        viewModelProfileImageVisibilityValue = viewModelProfileImageVisibilityData.getValue();
                    }
                    viewModelProfileImageVisibility = ViewDataBinding.safeUnbox(viewModelProfileImageVisibilityValue);
            }
        }
        // Each view is written only under the same mask used to read its value, so a view is never
        // set from a default that was not read in this pass.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmailTv, viewModelProfileEmailTvText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.profileEmailTv.setVisibility(viewModelProfileEmailTvVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileFioTv, viewModelProfileFioTvText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.profileFioTv.setVisibility(viewModelProfileFioTvTextVisibility);
        }
        // 0x1c00 = 0x1000 + 0x800 + 0x400; only the visibility of profileImageIv is set here.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.profileImageIv.setVisibility(viewModelProfileImageVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profilePhoneTv, viewModelProfilePhoneTvText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.profilePhoneTv.setVisibility(viewModelProfilePhoneTvVisibility);
        }
        // profileSignTv takes the values named profileIconTv in the view model: text from bit 0x1
        // and visibility from bit 0x4.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSignTv, viewModelProfileIconTvText);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.profileSignTv.setVisibility(viewModelProfileIconTvVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileSigninTv, viewModelProfileSigninTvText);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.profileSigninTv.setVisibility(viewModelProfileSigninTvVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileIconTvText
        flag 1 (0x2L): viewModel.profilePhoneTvText
        flag 2 (0x4L): viewModel.profileIconTvVisibility
        flag 3 (0x8L): viewModel.profilePhoneTvVisibility
        flag 4 (0x10L): viewModel.profileEmailTvVisibility
        flag 5 (0x20L): viewModel.profileFioTvText
        flag 6 (0x40L): viewModel.profileFioTvTextVisibility
        flag 7 (0x80L): viewModel.profileEmailTvText
        flag 8 (0x100L): viewModel.profileSigninTvVisibility
        flag 9 (0x200L): viewModel.profileSigninTvText
        flag 10 (0x400L): viewModel.profileImageVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
