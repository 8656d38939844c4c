/*
 * Concrete binding for document_view: it maps the inflated tree into an array once and casts each
 * slot into the parent's typed fields. It also keeps a dirty-flag word that the data-binding
 * runtime reads to decide whether a rebind is pending. No variables or observed fields are wired,
 * so executeBindings only clears the flags.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DocumentViewBindingImpl extends DocumentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(demo.pixlpark.ru.R.id.documentTypeImage, 1);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.name, 2);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.guideline, 3);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.edit_buttons, 4);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.remove_button, 5);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.amountTextNumber, 6);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.copiesLabel, 7);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.pagesTextView, 8);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.guideline7, 9);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.guideline8, 10);
        sViewsWithIds.put(demo.pixlpark.ru.R.id.progressBar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DocumentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this object exists, so a delegating constructor is the way to
        // hand its array to the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DocumentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock, as in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only resets the flags to 0; after that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then overwrites it with 0x1, so it
     * stays nonzero until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
