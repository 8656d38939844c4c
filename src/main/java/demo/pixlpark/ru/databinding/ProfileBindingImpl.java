/*
 * Binds the profile screen layout through Android data binding. A static table lists 19 view
 * slots: slot 1 holds the included profile_user layout, whose binding goes in slot 2, and slots 3
 * to 18 are found by view id. The constructors resolve those slots and hand them to the
 * ProfileBinding base. The class has no expressions of its own, so its only state is a dirty-flag
 * word. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * userDataInclude, and a change reported by that include sets bit 0 so that the next rebind runs
 * it again.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileBindingImpl extends ProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root ConstraintLayout, 1 the layout containing the include, 2
        // the included binding and 3 to 18 the views listed below; mapBindings fills an array of
        // this size, so it must be the highest index plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Registers the profile_user include inside slot 1's view and stores its binding in slot
        // 2, which is why the constructor casts bindings[2] to ProfileUserBinding.
        sIncludes.setIncludes(1, 
            new String[] {"profile_user"},
            new int[] {2},
            new int[] {demo.pixlpark.ru.R.layout.profile_user});
        // Each entry maps a view id to a slot number that the private constructor reads by index,
        // so moving an index here needs the matching cast moved too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_city_label_tv, 3);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_city_tv, 4);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_company_label_tv, 5);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_company_tv, 6);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_bonuses_tv, 7);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.linearLayout9, 8);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_orders_tv, 9);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_shipings_tv, 10);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.linearLayout8, 11);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_news_tv, 12);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_feedback_tv, 13);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_about_us_tv, 14);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.linearLayout7, 15);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_exit_tv, 16);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_clear_cache_tv, 17);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.profile_change_app_tv, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 19-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                               View root,
        Object[] bindings) {
        // The 1 is the number of observed local fields: only the include, which onFieldChange
        // handles as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (demo.pixlpark.ru.databinding.ProfileUserBinding) bindings[2]
            );
        // Clears the tags that mapBindings relied on to find this view and the root; setRootTag
        // then marks the root with this binding.
        this.linearLayout6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 0x2
        // and scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already means everything is stale; the
                // include's own state is covered by invalidating it on the next line.
                mDirtyFlags = 0x2L;
        }
        userDataInclude.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since this class has no variable fields to
        // receive a value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include observe lifecycle-aware data under the same
        // owner as this screen.
        userDataInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the include, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserDataInclude((demo.pixlpark.ru.databinding.ProfileUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDataInclude(demo.pixlpark.ru.databinding.ProfileUserBinding UserDataInclude, int fieldId) {
        // Only field id 0 of the include sets bit 0 (0x1); other field ids return false and leave
        // the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change reported during
            // the rebind sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(userDataInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDataInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
