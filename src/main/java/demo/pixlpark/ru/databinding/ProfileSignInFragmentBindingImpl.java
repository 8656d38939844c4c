/*
 * Concrete data binding for the sign-in screen. A static table lists 8 slots: both includes sit in
 * the root, with the phone include in slot 1 and the email include in slot 2, and slots 3 to 7 are
 * found by view id. The constructor unpacks the slots into the base class fields. With no
 * expressions of its own, the class keeps only a dirty-flag word: 0x1 is set when the email
 * include reports a change, 0x2 for the phone include and 0x4 for a full invalidation. The
 * lifecycle, pending-check, invalidation and execution calls are each forwarded to both includes.
 */
package demo.pixlpark.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileSignInFragmentBindingImpl extends ProfileSignInFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the phone include, 2 the email include and 3 to 7 the
        // views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both includes are direct children of the root (slot 0); names, slots and layouts pair up
        // by position, so phone goes to slot 1 and email to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"sign_in_phone_include", "sign_in_email_include"},
            new int[] {1, 2},
            new int[] {demo.pixlpark.ru.R.layout.sign_in_phone_include, demo.pixlpark.ru.R.layout.sign_in_email_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(demo.pixlpark.ru.R.id.sign_in_btn, 3);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.signInPhoneOrEmail, 4);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.guideline6, 5);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.guideline8, 6);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.sign_up_tv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileSignInFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings walks the root's tree once and returns the 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileSignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                             View root,
        Object[] bindings) {
        // 2 local fields: id 0 is the email include and id 1 the phone include, as onFieldChange
        // maps them; arguments follow the base constructor's order, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.Button) bindings[3]
            , (demo.pixlpark.ru.databinding.SignInEmailIncludeBinding) bindings[2]
            , (demo.pixlpark.ru.databinding.SignInPhoneIncludeBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all flag bits, narrowing them to 0x4 and
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means everything is stale, so include bits are dropped here and the includes
                // are invalidated on the next lines instead.
                mDirtyFlags = 0x4L;
        }
        signInPhoneInclude.invalidateAll();
        signInEmailInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flags are clear; pending work in either include
        // makes the whole binding pending.
        if (signInPhoneInclude.hasPendingBindings()) {
            return true;
        }
        if (signInEmailInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; there are no variable fields here.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their lifecycle-aware observers follow this screen.
        signInPhoneInclude.setLifecycleOwner(lifecycleOwner);
        signInEmailInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the order of the include fields; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSignInEmailInclude((demo.pixlpark.ru.databinding.SignInEmailIncludeBinding) object, fieldId);
            case 1 :
                return onChangeSignInPhoneInclude((demo.pixlpark.ru.databinding.SignInPhoneIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignInEmailInclude(demo.pixlpark.ru.databinding.SignInEmailIncludeBinding SignInEmailInclude, int fieldId) {
        // Field id 0 of the email include sets 0x1; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInPhoneInclude(demo.pixlpark.ru.databinding.SignInPhoneIncludeBinding SignInPhoneInclude, int fieldId) {
        // Field id 0 of the phone include sets 0x2; other field ids report no change.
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
        synchronized(this) {
            // Clearing the flags before the work means a change raised during the rebind sets a
            // new bit and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        // Only the includes have bindings to run: the phone include first, then the email include.
        executeBindingsOn(signInPhoneInclude);
        executeBindingsOn(signInEmailInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInEmailInclude
        flag 1 (0x2L): signInPhoneInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
