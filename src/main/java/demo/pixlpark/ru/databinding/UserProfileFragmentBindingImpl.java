/*
 * Connects the inflated views of a user profile screen to a UserProfileViewModel. Each view model
 * property is a MutableLiveData that holds either a visibility code or a string. The constructor
 * finds every view and the nested profile_user include once. After that, invalidateAll,
 * setViewModel and each LiveData change, routed through onFieldChange, raise bits in one shared
 * dirty-flag word, and every access to that word is locked on this binding. executeBindings takes
 * a snapshot of the word and clears it, re-reads and re-subscribes only the LiveData whose bits
 * are set, writes their values into the matching views, and then runs the include's own bindings.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import demo.pixlpark.ru.BR;
import demo.pixlpark.ru.R;

/**
 * Watches 24 local field slots, numbered 0 to 23. Slot 6 is the included binding and the other 23
 * are LiveData taken from the view model. Slot n always sets bit n of the dirty word. Two more
 * bits have no slot: bit 24 is set when a new view model is assigned and bit 25 when everything is
 * invalidated. Every per-property mask in executeBindings also contains both of these bits, so
 * either one forces every property to be read again.
 */
public class UserProfileFragmentBindingImpl extends UserProfileFragmentBinding  {

    /**
     * Describes includes for a 32-slot binding array. The profile_user layout sits inside the view
     * at index 1, and its binding object lands at index 25. The slot count must match the 32 given
     * to mapBindings and must cover the highest index the constructor reads, which is 31.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no bound expression to binding-array
     * indices 26 to 31. This lets mapBindings put them after indices 0 to 25, which hold the bound
     * views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Besides the one include, the table reserves all 32 array slots, so the slot count and
        // the include index must change together whenever a view is added to the layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"profile_user"},
            new int[] {25},
            new int[] {R.layout.profile_user});
        // Indices 26 to 31 are not used anywhere in executeBindings. These views are only handed
        // to the superclass constructor, so they carry no dirty bits of their own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 26);
        sViewsWithIds.put(R.id.cityGroup, 27);
        sViewsWithIds.put(R.id.linearLayout9, 28);
        sViewsWithIds.put(R.id.profile_orders_arrow_iv, 29);
        sViewsWithIds.put(R.id.profile_news_arrow_iv, 30);
        sViewsWithIds.put(R.id.profile_exit_ll, 31);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * The root NestedScrollView (index 0), the FrameLayout that hosts the include (index 1) and a
     * LinearLayout at index 23 are not among the views passed to the superclass constructor. This
     * class therefore keeps its own references to them.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * mboundView23 takes its visibility from profileChangeAppVisibility, the same value that
     * profileChangeAppTv gets in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;

    /**
     * This is the public entry point. mapBindings walks the view tree under root once and fills a
     * 32-element array, guided by sIncludes and sViewsWithIds. The private constructor then casts
     * each slot to its view type. If an index and a type do not match, construction fails with a
     * ClassCastException.
     */
    public UserProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 24 passed to the superclass is the number of local field slots, 0 to 23, that
     * onFieldChange and updateLiveDataRegistration use. It must stay in step with the switch and
     * the flag bits. The array elements follow the parameter order of the superclass constructor,
     * so reordering either side assigns views to the wrong fields whenever their types happen to
     * match.
     */
    private UserProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (demo.pixlpark.ru.databinding.ProfileUserBinding) bindings[25]
            );
        // Clears the tag on each bound view. This runs after mapBindings has filled the array, so
        // the tags it used to place the views are no longer needed.
        this.aboutGroup.setTag(null);
        this.companyGroup.setTag(null);
        this.exitGroup.setTag(null);
        this.feedbackGroup.setTag(null);
        this.linearLayout8.setTag(null);
        // The three views kept only by this class come from slots 0, 1 and 23 and have their tags
        // cleared the same way.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.newsGroup.setTag(null);
        this.orderGroup.setTag(null);
        this.profileAboutTv.setTag(null);
        this.profileBonusesTv.setTag(null);
        this.profileChangeAppTv.setTag(null);
        this.profileCityArrowIv.setTag(null);
        this.profileCityLabelTv.setTag(null);
        this.profileCityTv.setTag(null);
        this.profileCompanyArrowIv.setTag(null);
        this.profileCompanyLabelTv.setTag(null);
        this.profileCompanyTv.setTag(null);
        this.profileExitTv.setTag(null);
        this.profileFeedbackTv.setTag(null);
        this.profileNewsTv.setTag(null);
        this.profileOrdersTv.setTag(null);
        this.profileShipingsTv.setTag(null);
        this.shippingsGroup.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be retrieved from
        // that view later. This has to happen before the first pass is scheduled.
        setRootTag(root);
        // Until this call, mDirtyFlags still holds its all-ones starting value. invalidateAll
        // replaces it with bit 25 alone. Every property mask contains bit 25, so the first pass
        // still reads and registers every property.
        invalidateAll();
    }

    /**
     * Overwrites the dirty word instead of ORing into it, which throws away any pending
     * single-property bits. Nothing is lost, because bit 25 alone selects every property block.
     * The include is invalidated as well, since its pending state is kept in its own binding
     * rather than in this word.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        userDataInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set, or when the include still has work of its
     * own. The include is checked after the lock is released because its state does not live in
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userDataInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A generic setter for callers that only know a variable id. Id 3 is the viewModel variable,
     * the same id that setViewModel passes to notifyPropertyChanged. Any other id is ignored and
     * reported as false, so the caller can tell nothing was applied. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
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

    /**
     * Stores the new instance before raising bit 24, so the pass triggered by the rebind request
     * reads this model and not the previous one. Bit 24 is in every property mask, so all 23
     * LiveData are fetched and registered again. This moves observation away from the old model's
     * LiveData. A null model is allowed: every property then reads as null, visibilities unbox to
     * 0 and texts are set to null.
     */
    @Override
    public void setViewModel(@Nullable demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells observers of this binding that variable 3 changed. requestRebind then schedules
        // executeBindings instead of running it inline, so several setter calls in a row end up in
        // a single pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the include, so LiveData bound inside profile_user is observed on
     * the same lifecycle as this binding's own LiveData.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userDataInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. localFieldId is the slot number given to
     * updateLiveDataRegistration, and it chooses which handler casts the object and sets its bit.
     * A true result asks the base class to schedule a rebind. Any id outside 0 to 23 falls through
     * and returns false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileExitTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCompanyArrowVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileFeedbackTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelProfileOrdersTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelProfileNewsTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProfileCityLabelTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                // Slot 6 holds the included binding, not a LiveData. Its bit 0x40 is left out of
                // the 0x3ffffbf read mask in executeBindings, so a change inside the include never
                // causes the view model properties to be read again.
                return onChangeUserDataInclude((demo.pixlpark.ru.databinding.ProfileUserBinding) object, fieldId);
            case 7 :
                return onChangeViewModelProfileAboutUsTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelProfileAboutUsTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCityArrowVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelProfileShipingsTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelProfileOrdersTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelProfileBonusesTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelProfileChangeAppVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelProfileCompanyTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelProfileBonusesTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelProfileCompanyTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelProfileCompanyLabelTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelProfileCompanyLabelTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelProfileExitTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelProfileShipingsTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelProfileCityTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelProfileNewsTvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelProfileFeedbackTvText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows one pattern. Only a whole-value notification (BR._all, the id a
     * LiveData change reports) sets the bit and returns true. Any other field id returns false, so
     * no rebind is requested. The bit is ORed in under the lock, so several changes that arrive
     * before the next pass collapse into one refresh.
     */
    private boolean onChangeViewModelProfileExitTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileExitTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2. executeBindings tests it with the mask 0x3000002 and refreshes only
     * profileCompanyArrowIv.
     */
    private boolean onChangeViewModelCompanyArrowVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCompanyArrowVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileFeedbackTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileFeedbackTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileOrdersTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileOrdersTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which selects the block that re-reads the news text and the profileNewsTv
     * text update.
     */
    private boolean onChangeViewModelProfileNewsTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileNewsTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileCityLabelTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileCityLabelTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit only marks the word as dirty. The include's own views are refreshed by
     * executeBindingsOn at the end of every pass, whether or not this bit is set.
     */
    private boolean onChangeUserDataInclude(demo.pixlpark.ru.databinding.ProfileUserBinding UserDataInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which drives the visibility of both aboutGroup and profileAboutTv.
     */
    private boolean onChangeViewModelProfileAboutUsTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileAboutUsTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileAboutUsTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileAboutUsTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityArrowVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCityArrowVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileShipingsTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileShipingsTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileOrdersTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileOrdersTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileBonusesTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileBonusesTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which drives the visibility of both mboundView23 and
     * profileChangeAppTv.
     */
    private boolean onChangeViewModelProfileChangeAppVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileChangeAppVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileCompanyTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileCompanyTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, which affects only the visibility of profileBonusesTv. The bonuses text
     * has its own slot, 12.
     */
    private boolean onChangeViewModelProfileBonusesTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileBonusesTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileCompanyTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileCompanyTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileCompanyLabelTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileCompanyLabelTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileCompanyLabelTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileCompanyLabelTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileExitTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileExitTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileShipingsTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileShipingsTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileCityTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileCityTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 sets 0x400000. That one visibility value is applied to three views: linearLayout8,
     * newsGroup and profileNewsTv.
     */
    private boolean onChangeViewModelProfileNewsTvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProfileNewsTvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileFeedbackTvText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileFeedbackTvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the base class carries out a scheduled rebind. The flag word is copied and zeroed
     * in one locked step. A change that arrives while the views are being updated therefore sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a property has a defined value even when its view model
        // or LiveData is null. The apply step below uses the same masks as the read blocks, so it
        // only reads locals whose read block actually ran.
        java.lang.Integer viewModelCompanyArrowVisibilityGetValueViewMo = null;
        java.lang.Integer viewModelProfileShipingsTvVisibilityGetValueVi = null;
        java.lang.Integer viewModelProfileCompanyTvVisibilityGetValueVie = null;
        java.lang.Integer viewModelProfileExitTvVisibilityGetValueViewMo = null;
        java.lang.String viewModelProfileFeedbackTvTextValue = null;
        java.lang.String viewModelProfileShipingsTvTextValue = null;
        java.lang.String viewModelProfileOrdersTvTextValue = null;
        java.lang.Integer viewModelProfileOrdersTvVisibilityGetValueVie = null;
        java.lang.String viewModelProfileAboutUsTvTextValue = null;
        java.lang.String viewModelProfileCityTvTextValue = null;
        java.lang.String viewModelProfileCompanyTvTextValue = null;
        java.lang.Integer viewModelProfileChangeAppVisibilityGetValueVie = null;
        java.lang.Integer viewModelCityArrowVisibilityGetValueViewModelC = null;
        java.lang.Integer viewModelProfileAboutUsTvVisibilityGetValueVie = null;
        java.lang.String viewModelProfileNewsTvTextValue = null;
        java.lang.String viewModelProfileBonusesTvTextValue = null;
        java.lang.String viewModelProfileExitTvTextValue = null;
        java.lang.String viewModelProfileCompanyLabelTvTextValue = null;
        java.lang.Integer viewModelProfileCompanyLabelTvVisibilityGetValu = null;
        java.lang.Integer viewModelProfileBonusesTvVisibilityGetValueVi = null;
        java.lang.String viewModelProfileCityLabelTvTextValue = null;
        java.lang.Integer viewModelProfileFeedbackTvVisibilityGetValueEmp = null;
        java.lang.Integer viewModelProfileNewsTvVisibilityGetValueViewMod = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileShipingsTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileExitTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileCompanyTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileCityLabelTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileFeedbackTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCompanyArrowVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileCompanyLabelTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileAboutUsTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileOrdersTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileNewsTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileFeedbackTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileChangeAppVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileCompanyTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileShipingsTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileOrdersTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileExitTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileAboutUsTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCityArrowVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileBonusesTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileBonusesTvVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileCompanyLabelTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileCityTvText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileNewsTvVisibility = null;
        // Reads the field once, so the whole pass works with a single view model instance even if
        // setViewModel is called during the pass.
        demo.pixlpark.ru.ui.fragments.profile.UserProfileViewModel viewModel = mViewModel;

        // 0x3ffffbf covers bits 0 to 25 except bit 6 (0x40, the include). For example, if only the
        // include changed, dirtyFlags is 0x40, the AND gives 0 and every read is skipped. The
        // apply masks also leave out 0x40, so no view here is touched either.
        if ((dirtyFlags & 0x3ffffbfL) != 0) {


            // Each block's mask is its own bit plus 0x3000000, that is bits 24 and 25. For the
            // exit visibility, dirtyFlags of 0x1 from slot 0, 0x1000000 from setViewModel or
            // 0x2000000 from invalidateAll all match 0x3000001. A dirtyFlags of 0x2, from the
            // company arrow, does not match.
            if ((dirtyFlags & 0x3000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileExitTvVisibility
                        viewModelProfileExitTvVisibility = viewModel.getProfileExitTvVisibility();
                    }
                    // Registers even when the LiveData is null. The call moves slot 0's observer
                    // to the current LiveData, or removes it when there is none, so a replaced or
                    // cleared view model stops feeding this binding. The slot number must equal
                    // the case number in onFieldChange that sets this block's bit.
                    updateLiveDataRegistration(0, viewModelProfileExitTvVisibility);


                    // getValue can return null while the LiveData holds no value. The local then
                    // stays null and later unboxes to 0.
                    if (viewModelProfileExitTvVisibility != null) {
                        // read viewModel.profileExitTvVisibility.getValue()
                        viewModelProfileExitTvVisibilityGetValueViewMo = viewModelProfileExitTvVisibility.getValue();
                    }
            }
            // Same pattern for slot 1. The value fetched here feeds only the company arrow image.
            if ((dirtyFlags & 0x3000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyArrowVisibility
                        viewModelCompanyArrowVisibility = viewModel.getCompanyArrowVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelCompanyArrowVisibility);


                    if (viewModelCompanyArrowVisibility != null) {
                        // read viewModel.companyArrowVisibility.getValue()
                        viewModelCompanyArrowVisibilityGetValueViewMo = viewModelCompanyArrowVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileFeedbackTvVisibility
                        viewModelProfileFeedbackTvVisibility = viewModel.getProfileFeedbackTvVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelProfileFeedbackTvVisibility);


                    if (viewModelProfileFeedbackTvVisibility != null) {
                        // read viewModel.profileFeedbackTvVisibility.getValue()
                        viewModelProfileFeedbackTvVisibilityGetValueEmp = viewModelProfileFeedbackTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileOrdersTvVisibility
                        viewModelProfileOrdersTvVisibility = viewModel.getProfileOrdersTvVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelProfileOrdersTvVisibility);


                    if (viewModelProfileOrdersTvVisibility != null) {
                        // read viewModel.profileOrdersTvVisibility.getValue()
                        viewModelProfileOrdersTvVisibilityGetValueVie = viewModelProfileOrdersTvVisibility.getValue();
                    }
            }
            // Text values are passed on unchanged. A null view model, a null LiveData or an unset
            // value all reach the setText call below as null.
            if ((dirtyFlags & 0x3000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileNewsTvText
                        viewModelProfileNewsTvText = viewModel.getProfileNewsTvText();
                    }
                    updateLiveDataRegistration(4, viewModelProfileNewsTvText);


                    if (viewModelProfileNewsTvText != null) {
                        // read viewModel.profileNewsTvText.getValue()
                        viewModelProfileNewsTvTextValue = viewModelProfileNewsTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileCityLabelTvText
                        viewModelProfileCityLabelTvText = viewModel.getProfileCityLabelTvText();
                    }
                    updateLiveDataRegistration(5, viewModelProfileCityLabelTvText);


                    if (viewModelProfileCityLabelTvText != null) {
                        // read viewModel.profileCityLabelTvText.getValue()
                        viewModelProfileCityLabelTvTextValue = viewModelProfileCityLabelTvText.getValue();
                    }
            }
            // The about visibility (slot 7) and the about text (slot 8) are read in separate
            // blocks. A change to one re-reads only that one, unless bit 24 or 25 is also set.
            if ((dirtyFlags & 0x3000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileAboutUsTvVisibility
                        viewModelProfileAboutUsTvVisibility = viewModel.getProfileAboutUsTvVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelProfileAboutUsTvVisibility);


                    if (viewModelProfileAboutUsTvVisibility != null) {
                        // read viewModel.profileAboutUsTvVisibility.getValue()
                        viewModelProfileAboutUsTvVisibilityGetValueVie = viewModelProfileAboutUsTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileAboutUsTvText
                        viewModelProfileAboutUsTvText = viewModel.getProfileAboutUsTvText();
                    }
                    updateLiveDataRegistration(8, viewModelProfileAboutUsTvText);


                    if (viewModelProfileAboutUsTvText != null) {
                        // read viewModel.profileAboutUsTvText.getValue()
                        viewModelProfileAboutUsTvTextValue = viewModelProfileAboutUsTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityArrowVisibility
                        viewModelCityArrowVisibility = viewModel.getCityArrowVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelCityArrowVisibility);


                    if (viewModelCityArrowVisibility != null) {
                        // read viewModel.cityArrowVisibility.getValue()
                        viewModelCityArrowVisibilityGetValueViewModelC = viewModelCityArrowVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileShipingsTvVisibility
                        viewModelProfileShipingsTvVisibility = viewModel.getProfileShipingsTvVisibility();
                    }
                    updateLiveDataRegistration(10, viewModelProfileShipingsTvVisibility);


                    if (viewModelProfileShipingsTvVisibility != null) {
                        // read viewModel.profileShipingsTvVisibility.getValue()
                        viewModelProfileShipingsTvVisibilityGetValueVi = viewModelProfileShipingsTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileOrdersTvText
                        viewModelProfileOrdersTvText = viewModel.getProfileOrdersTvText();
                    }
                    updateLiveDataRegistration(11, viewModelProfileOrdersTvText);


                    if (viewModelProfileOrdersTvText != null) {
                        // read viewModel.profileOrdersTvText.getValue()
                        viewModelProfileOrdersTvTextValue = viewModelProfileOrdersTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileBonusesTvText
                        viewModelProfileBonusesTvText = viewModel.getProfileBonusesTvText();
                    }
                    updateLiveDataRegistration(12, viewModelProfileBonusesTvText);


                    if (viewModelProfileBonusesTvText != null) {
                        // read viewModel.profileBonusesTvText.getValue()
                        viewModelProfileBonusesTvTextValue = viewModelProfileBonusesTvText.getValue();
                    }
            }
            // The value fetched for slot 13 is applied to mboundView23, a view kept only in this
            // class, as well as to profileChangeAppTv.
            if ((dirtyFlags & 0x3002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileChangeAppVisibility
                        viewModelProfileChangeAppVisibility = viewModel.getProfileChangeAppVisibility();
                    }
                    updateLiveDataRegistration(13, viewModelProfileChangeAppVisibility);


                    if (viewModelProfileChangeAppVisibility != null) {
                        // read viewModel.profileChangeAppVisibility.getValue()
                        viewModelProfileChangeAppVisibilityGetValueVie = viewModelProfileChangeAppVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileCompanyTvVisibility
                        viewModelProfileCompanyTvVisibility = viewModel.getProfileCompanyTvVisibility();
                    }
                    updateLiveDataRegistration(14, viewModelProfileCompanyTvVisibility);


                    if (viewModelProfileCompanyTvVisibility != null) {
                        // read viewModel.profileCompanyTvVisibility.getValue()
                        viewModelProfileCompanyTvVisibilityGetValueVie = viewModelProfileCompanyTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileBonusesTvVisibility
                        viewModelProfileBonusesTvVisibility = viewModel.getProfileBonusesTvVisibility();
                    }
                    updateLiveDataRegistration(15, viewModelProfileBonusesTvVisibility);


                    if (viewModelProfileBonusesTvVisibility != null) {
                        // read viewModel.profileBonusesTvVisibility.getValue()
                        viewModelProfileBonusesTvVisibilityGetValueVi = viewModelProfileBonusesTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileCompanyTvText
                        viewModelProfileCompanyTvText = viewModel.getProfileCompanyTvText();
                    }
                    updateLiveDataRegistration(16, viewModelProfileCompanyTvText);


                    if (viewModelProfileCompanyTvText != null) {
                        // read viewModel.profileCompanyTvText.getValue()
                        viewModelProfileCompanyTvTextValue = viewModelProfileCompanyTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileCompanyLabelTvVisibility
                        viewModelProfileCompanyLabelTvVisibility = viewModel.getProfileCompanyLabelTvVisibility();
                    }
                    updateLiveDataRegistration(17, viewModelProfileCompanyLabelTvVisibility);


                    if (viewModelProfileCompanyLabelTvVisibility != null) {
                        // read viewModel.profileCompanyLabelTvVisibility.getValue()
                        viewModelProfileCompanyLabelTvVisibilityGetValu = viewModelProfileCompanyLabelTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileCompanyLabelTvText
                        viewModelProfileCompanyLabelTvText = viewModel.getProfileCompanyLabelTvText();
                    }
                    updateLiveDataRegistration(18, viewModelProfileCompanyLabelTvText);


                    if (viewModelProfileCompanyLabelTvText != null) {
                        // read viewModel.profileCompanyLabelTvText.getValue()
                        viewModelProfileCompanyLabelTvTextValue = viewModelProfileCompanyLabelTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileExitTvText
                        viewModelProfileExitTvText = viewModel.getProfileExitTvText();
                    }
                    updateLiveDataRegistration(19, viewModelProfileExitTvText);


                    if (viewModelProfileExitTvText != null) {
                        // read viewModel.profileExitTvText.getValue()
                        viewModelProfileExitTvTextValue = viewModelProfileExitTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileShipingsTvText
                        viewModelProfileShipingsTvText = viewModel.getProfileShipingsTvText();
                    }
                    updateLiveDataRegistration(20, viewModelProfileShipingsTvText);


                    if (viewModelProfileShipingsTvText != null) {
                        // read viewModel.profileShipingsTvText.getValue()
                        viewModelProfileShipingsTvTextValue = viewModelProfileShipingsTvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileCityTvText
                        viewModelProfileCityTvText = viewModel.getProfileCityTvText();
                    }
                    updateLiveDataRegistration(21, viewModelProfileCityTvText);


                    if (viewModelProfileCityTvText != null) {
                        // read viewModel.profileCityTvText.getValue()
                        viewModelProfileCityTvTextValue = viewModelProfileCityTvText.getValue();
                    }
            }
            // The news visibility is read once here and then applied to three views in the apply
            // step.
            if ((dirtyFlags & 0x3400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileNewsTvVisibility
                        viewModelProfileNewsTvVisibility = viewModel.getProfileNewsTvVisibility();
                    }
                    updateLiveDataRegistration(22, viewModelProfileNewsTvVisibility);


                    if (viewModelProfileNewsTvVisibility != null) {
                        // read viewModel.profileNewsTvVisibility.getValue()
                        viewModelProfileNewsTvVisibilityGetValueViewMod = viewModelProfileNewsTvVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileFeedbackTvText
                        viewModelProfileFeedbackTvText = viewModel.getProfileFeedbackTvText();
                    }
                    updateLiveDataRegistration(23, viewModelProfileFeedbackTvText);


                    if (viewModelProfileFeedbackTvText != null) {
                        // read viewModel.profileFeedbackTvText.getValue()
                        viewModelProfileFeedbackTvTextValue = viewModelProfileFeedbackTvText.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3000080L) != 0) {

                // api target 1

                this.aboutGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileAboutUsTvVisibilityGetValueVie));
                // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE. An unset or
                // missing visibility therefore shows both aboutGroup and profileAboutTv, and a
                // value of 8 (View.GONE) hides both. The two views always receive the same value.
                this.profileAboutTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileAboutUsTvVisibilityGetValueVie));
        }
        // The company visibility moves companyGroup and profileCompanyTv together. The company
        // label (slot 17) and the arrow (slot 1) have their own properties and can end up with a
        // different visibility.
        if ((dirtyFlags & 0x3004000L) != 0) {

                // api target 1

                this.companyGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileCompanyTvVisibilityGetValueVie));
                this.profileCompanyTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileCompanyTvVisibilityGetValueVie));
        }
        // The exit visibility applies to exitGroup and profileExitTv together, and it is tested
        // with the same 0x3000001 mask that guarded its read block.
        if ((dirtyFlags & 0x3000001L) != 0) {

                // api target 1

                this.exitGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileExitTvVisibilityGetValueViewMo));
                this.profileExitTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileExitTvVisibilityGetValueViewMo));
        }
        // The feedback visibility is applied to feedbackGroup and profileFeedbackTv. The feedback
        // text is handled separately by slot 23.
        if ((dirtyFlags & 0x3000004L) != 0) {

                // api target 1

                this.feedbackGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileFeedbackTvVisibilityGetValueEmp));
                this.profileFeedbackTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileFeedbackTvVisibilityGetValueEmp));
        }
        // One value controls three views. For example, a LiveData value of 8 hides linearLayout8,
        // newsGroup and profileNewsTv in a single pass.
        if ((dirtyFlags & 0x3400000L) != 0) {

                // api target 1

                this.linearLayout8.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileNewsTvVisibilityGetValueViewMod));
                this.newsGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileNewsTvVisibilityGetValueViewMod));
                this.profileNewsTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileNewsTvVisibilityGetValueViewMod));
        }
        // mboundView23 and profileChangeAppTv share the slot 13 value. A null value shows both.
        if ((dirtyFlags & 0x3002000L) != 0) {

                // api target 1

                this.mboundView23.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileChangeAppVisibilityGetValueVie));
                this.profileChangeAppTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileChangeAppVisibilityGetValueVie));
        }
        // The orders visibility applies to orderGroup and profileOrdersTv. The orders text is
        // handled separately by slot 11.
        if ((dirtyFlags & 0x3000008L) != 0) {

                // api target 1

                this.orderGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileOrdersTvVisibilityGetValueVie));
                this.profileOrdersTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileOrdersTvVisibilityGetValueVie));
        }
        // Each text block runs only when its own text bit, or bit 24 or 25, is set, independent of
        // the visibility block for the same view.
        if ((dirtyFlags & 0x3000100L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileAboutTv, viewModelProfileAboutUsTvTextValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileBonusesTv, viewModelProfileBonusesTvTextValue);
        }
        // profileBonusesTv gets its text from slot 12 and its visibility from slot 15 in separate
        // blocks, so a change to one bit leaves the other property untouched.
        if ((dirtyFlags & 0x3008000L) != 0) {

                // api target 1

                this.profileBonusesTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileBonusesTvVisibilityGetValueVi));
        }
        // The city arrow has its own visibility slot, 9. There is no city visibility property in
        // this class, so the city label and text keep whatever visibility they already had.
        if ((dirtyFlags & 0x3000200L) != 0) {

                // api target 1

                this.profileCityArrowIv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCityArrowVisibilityGetValueViewModelC));
        }
        // The city label text comes from slot 5 and the city value text from slot 21, each with
        // its own bit.
        if ((dirtyFlags & 0x3000020L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCityLabelTv, viewModelProfileCityLabelTvTextValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCityTv, viewModelProfileCityTvTextValue);
        }
        // The company arrow follows slot 1 alone, not the company group's visibility.
        if ((dirtyFlags & 0x3000002L) != 0) {

                // api target 1

                this.profileCompanyArrowIv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompanyArrowVisibilityGetValueViewMo));
        }
        // The company label's text (slot 18) and visibility (slot 17) come from different LiveData
        // and are applied in separate blocks.
        if ((dirtyFlags & 0x3040000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompanyLabelTv, viewModelProfileCompanyLabelTvTextValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {

                // api target 1

                this.profileCompanyLabelTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileCompanyLabelTvVisibilityGetValu));
        }
        // The company value text comes from slot 16. Its visibility is applied together with
        // companyGroup by the 0x3004000 block.
        if ((dirtyFlags & 0x3010000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileCompanyTv, viewModelProfileCompanyTvTextValue);
        }
        // The exit text comes from slot 19. Its visibility, from slot 0, is applied in the
        // 0x3000001 block.
        if ((dirtyFlags & 0x3080000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileExitTv, viewModelProfileExitTvTextValue);
        }
        // The feedback text comes from slot 23, the highest slot, whose bit 0x800000 sits just
        // below the two view-model-wide bits.
        if ((dirtyFlags & 0x3800000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileFeedbackTv, viewModelProfileFeedbackTvTextValue);
        }
        // The news text comes from slot 4. Its visibility, from slot 22, is applied in the
        // three-view block.
        if ((dirtyFlags & 0x3000010L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileNewsTv, viewModelProfileNewsTvTextValue);
        }
        // The orders text comes from slot 11 and is applied to profileOrdersTv only.
        if ((dirtyFlags & 0x3000800L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileOrdersTv, viewModelProfileOrdersTvTextValue);
        }
        // The shippings text comes from slot 20. Its visibility comes from slot 10 in the next
        // block.
        if ((dirtyFlags & 0x3100000L) != 0) {

                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileShipingsTv, viewModelProfileShipingsTvTextValue);
        }
        // The shippings visibility, from slot 10, is applied to profileShipingsTv and
        // shippingsGroup together.
        if ((dirtyFlags & 0x3000400L) != 0) {

                // api target 1

                this.profileShipingsTv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileShipingsTvVisibilityGetValueVi));
                this.shippingsGroup.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileShipingsTvVisibilityGetValueVi));
        }
        // Runs the include's pending bindings at the end of every pass, whatever bits were set
        // here. This is the path by which a change inside profile_user, bit 6, actually reaches
        // its views.
        executeBindingsOn(userDataInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileExitTvVisibility
        flag 1 (0x2L): viewModel.companyArrowVisibility
        flag 2 (0x4L): viewModel.profileFeedbackTvVisibility
        flag 3 (0x8L): viewModel.profileOrdersTvVisibility
        flag 4 (0x10L): viewModel.profileNewsTvText
        flag 5 (0x20L): viewModel.profileCityLabelTvText
        flag 6 (0x40L): userDataInclude
        flag 7 (0x80L): viewModel.profileAboutUsTvVisibility
        flag 8 (0x100L): viewModel.profileAboutUsTvText
        flag 9 (0x200L): viewModel.cityArrowVisibility
        flag 10 (0x400L): viewModel.profileShipingsTvVisibility
        flag 11 (0x800L): viewModel.profileOrdersTvText
        flag 12 (0x1000L): viewModel.profileBonusesTvText
        flag 13 (0x2000L): viewModel.profileChangeAppVisibility
        flag 14 (0x4000L): viewModel.profileCompanyTvVisibility
        flag 15 (0x8000L): viewModel.profileBonusesTvVisibility
        flag 16 (0x10000L): viewModel.profileCompanyTvText
        flag 17 (0x20000L): viewModel.profileCompanyLabelTvVisibility
        flag 18 (0x40000L): viewModel.profileCompanyLabelTvText
        flag 19 (0x80000L): viewModel.profileExitTvText
        flag 20 (0x100000L): viewModel.profileShipingsTvText
        flag 21 (0x200000L): viewModel.profileCityTvText
        flag 22 (0x400000L): viewModel.profileNewsTvVisibility
        flag 23 (0x800000L): viewModel.profileFeedbackTvText
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): null
    flag mapping end*/
}
