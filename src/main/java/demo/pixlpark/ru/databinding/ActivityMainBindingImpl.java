/*
 * Keeps the apiSiteIndicator TextView in step with two LiveData values from MainActivityViewModel:
 * its text and its visibility. setMainViewModel, invalidateAll and the LiveData callbacks routed
 * through onFieldChange each record a change as a bit in mDirtyFlags. executeBindings then takes a
 * snapshot of those bits, re-reads only the affected values and pushes them to the view. It also
 * re-registers observation slots 0 and 1, so swapping the model moves observation onto the new
 * model's LiveData.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivityViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 3, 4 and 5 of the bindings array that the private
        // constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonПовторить, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.apiSiteIndicatorView, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two other unmapped views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots, matching ids 0 and 1 in onFieldChange and
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Slots 0 to 2 are the views not listed in sViewsWithIds; their tags are reset to null
        // once they are resolved.
        this.apiSiteIndicator.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Flag 3 alone is enough, because every mask tested in
                // executeBindings includes 0x8, so every value is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true from any recorded change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts, the same id announced by
        // setMainViewModel. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies inside both the 0xd and 0xe masks, so a new model makes
            // executeBindings re-read both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for visibility, 1 for
        // text. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelApiSiteIndicatorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMainViewModelApiSiteIndicatorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelApiSiteIndicatorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainViewModelApiSiteIndicatorVisibility, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets flag 0 (0x1) and returns
        // true. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelApiSiteIndicatorText(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelApiSiteIndicatorText, int fieldId) {
        // Same rule as the visibility handler, but it sets flag 1 (0x2) for the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelApiSiteIndicatorTextGetValue = null;
        int mainViewModelApiSiteIndicatorVisibilityGetValueJavaLangObjectNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mainViewModelApiSiteIndicatorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelApiSiteIndicatorText = null;
        java.lang.Integer mainViewModelApiSiteIndicatorVisibilityGetValueJavaLangObject = null;
        demo.pixlpark.ru.ui.MainActivityViewModel mainViewModel = mMainViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means flags 0, 2 and 3. A text-only change gives 0x2 & 0xd = 0, so the
            // visibility LiveData is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.apiSiteIndicatorVisibility
                        mainViewModelApiSiteIndicatorVisibility = mainViewModel.getApiSiteIndicatorVisibility();
                    }
                    // Runs even when the model is null, so slot 0 always follows the current
                    // LiveData, or none at all.
                    updateLiveDataRegistration(0, mainViewModelApiSiteIndicatorVisibility);


                    // A null LiveData or a null value reaches safeUnbox as null and becomes 0,
                    // which as a visibility is View.VISIBLE.
                    if (mainViewModelApiSiteIndicatorVisibility != null) {
                        // read mainViewModel.apiSiteIndicatorVisibility.getValue()
                        mainViewModelApiSiteIndicatorVisibilityGetValueJavaLangObject = mainViewModelApiSiteIndicatorVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.apiSiteIndicatorVisibility.getValue())
                    mainViewModelApiSiteIndicatorVisibilityGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelApiSiteIndicatorVisibilityGetValueJavaLangObject);
            }
            // 0xe means flags 1, 2 and 3. A visibility-only change gives 0x1 & 0xe = 0 and skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.apiSiteIndicatorText
                        mainViewModelApiSiteIndicatorText = mainViewModel.getApiSiteIndicatorText();
                    }
                    updateLiveDataRegistration(1, mainViewModelApiSiteIndicatorText);


                    if (mainViewModelApiSiteIndicatorText != null) {
                        // read mainViewModel.apiSiteIndicatorText.getValue()
                        mainViewModelApiSiteIndicatorTextGetValue = mainViewModelApiSiteIndicatorText.getValue();
                    }
            }
        }
        // With a null model or a null LiveData value, the text is set to null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.apiSiteIndicator, mainViewModelApiSiteIndicatorTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.apiSiteIndicator.setVisibility(mainViewModelApiSiteIndicatorVisibilityGetValueJavaLangObjectNull);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 0x8.
     * Bit meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.apiSiteIndicatorVisibility
        flag 1 (0x2L): mainViewModel.apiSiteIndicatorText
        flag 2 (0x4L): mainViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
