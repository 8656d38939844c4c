/*
 * Wires the located views of photo_view into PhotoViewBinding and tracks when a rebind is needed.
 * Two static tables tell mapBindings where each view goes in a 9-slot array: slot 0 holds the
 * root, slot 1 the included photo_item_view binding, and slots 2 to 8 the views found by id. The
 * layout has no variables or expressions of its own. Dirty flags therefore only record a full
 * invalidation or a change in the include, and executing bindings just forwards to the include.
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

public class PhotoViewBindingImpl extends PhotoViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 9 is the size of the bindings array. View 0, the root, holds one include tagged
    // photo_item_view, and its binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"photo_item_view"},
        new int[] {1},
        new int[] {R.layout.photo_item_view});
    // Maps each id to its slot; the private constructor's casts read the same slots, so
    // R.id.cropButton lands in slot 3 and becomes cropButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cropInfo, 2);
    sViewsWithIds.put(R.id.cropButton, 3);
    sViewsWithIds.put(R.id.imageProgressBar, 4);
    sViewsWithIds.put(R.id.errorUploadingButton, 5);
    sViewsWithIds.put(R.id.quantityView, 6);
    sViewsWithIds.put(R.id.mainProgressBar, 7);
    sViewsWithIds.put(R.id.imageButtonDelete, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the filled array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PhotoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: field 0 is the include, matching the only case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ProgressBar) bindings[4]
        , (demo.pixlpark.ru.databinding.PhotoItemViewBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[7]
        , (app.lib.numberview.QuantityView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root; setRootTag then stores this binding on the root so the
    // view can be mapped back to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 1 (0x2) means a full refresh. In the constructor this
        // replaces the all-ones start value, which the field initializer set before the
        // constructor body ran.
        mDirtyFlags = 0x2L;
    }
    // The include keeps its own dirty flags, so it has to be invalidated separately.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, since this binding's executeBindings is
    // what runs it.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding observes with the same lifecycle as this one.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the include; any other id reports no change.
        return onChangeInclude((demo.pixlpark.ru.databinding.PhotoItemViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(demo.pixlpark.ru.databinding.PhotoItemViewBinding include, int fieldId) {
    // Only a change to all of the include's properties (BR._all) sets bit 0. A single-property
    // change returns false and leaves the flags as they are.
    if (fieldId == BR._all) {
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
      // Flags are cleared under the lock before the work starts, so a change raised during the
      // bind sets them again and is not lost.
      mDirtyFlags = 0;
    }
    // There are no expressions of its own to evaluate; only the include's pending bindings are
    // run.
    executeBindingsOn(include);
  }

  // This layout declares no variables; every id is accepted.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
