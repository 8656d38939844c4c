/*
 * Concrete binding for the sign-in phone layout. The constructor maps the view tree into an array,
 * hands the two views that carry ids to the parent constructor, and queues a first rebind. The
 * layout declares no variables or observable fields, so the dirty flag tracks a single bit,
 * setVariable stores nothing, and executeBindings only clears the flag.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;

public class SignInPhoneIncludeBindingImpl extends SignInPhoneIncludeBinding {

  /**
   * Starts as -1 (all bits set) so the binding counts as dirty until the constructor's
   * invalidateAll narrows it to the one bit in use.
   */
  private long mDirtyFlags = -1L;

  /**
   * Null because the layout has no included layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 of the bindings array is the root view, so the id-bearing views take slots 1 and 2,
    // and 3 slots in total are passed to mapBindings.
    sViewsWithIds.put(R.id.sign_in_phone_responder, 1);
    sViewsWithIds.put(R.id.phoneDescription, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  public SignInPhoneIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and fills a 3-element array, with each found view at
    // its slot from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SignInPhoneIncludeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (PhoneResponderView) bindings[1]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that was used to locate the root while mapping; setRootTag then stores this
    // binding on root so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Marks the binding dirty and schedules executeBindings for the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a rebind has been requested but executeBindings has not run yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are handled: the value is discarded and true is returned for every
    // variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
