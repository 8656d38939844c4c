/*
 * Concrete binding for sign_in_email_include. The public constructor has mapBindings walk the view
 * tree into a five-slot array keyed by sViewsWithIds, and the private constructor casts those
 * slots into the final view fields. With no variables and no observed fields, the dirty-flag logic
 * comes down to one bit: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and no view is written.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;

public class SignInEmailIncludeBindingImpl extends SignInEmailIncludeBinding {

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Null means the layout has no nested include blocks to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers must match the casts in the private constructor.
    sViewsWithIds.put(R.id.mail_in_layout, 1);
    sViewsWithIds.put(R.id.mail_in, 2);
    sViewsWithIds.put(R.id.password_in_layout, 3);
    sViewsWithIds.put(R.id.password_in, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  public SignInEmailIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 for the root ConstraintLayout, and 1 to 4 as listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SignInEmailIncludeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super arguments follow the parent's parameter order, not slot order: mail_in sits in
    // slot 2 and its layout in slot 1.
    super(bindingComponent, root, 0, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1],
        (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The layout has no variables, so bit 0 marks the whole layout.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so no field change marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
