/*
 * Data binding for one transport list item layout: a root LinearLayout holding a single text view
 * that has an id. The constructor maps the layout's views into a two-slot array, hands the text
 * view to the base binding, clears the root's tag and marks everything dirty. There is no binding
 * expression, so executeBindings only clears the dirty flags and the view model is merely stored.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;

/**
 * The viewModel variable is stored but no expression reads it, so setting it schedules no
 * rebind.
 */
public class ShippingsTransportListItemBindingImpl extends ShippingsTransportListItemBinding {

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to the rebind bit.
   */
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the text view's id to slot 1, so mapBindings puts it where the constructor casts it.
    sViewsWithIds.put(R.id.transport_item_tv, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ShippingsTransportListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root LinearLayout, 1 for the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShippingsTransportListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observable fields this binding watches. There are none, so
    // onFieldChange never has work to do.
    super(bindingComponent, root, 0, (TextView) bindings[1]);

    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag was only needed for mapBindings to find it. setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the viewModel, bit 1 the full rebind.
      mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial rebind bit, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the binding id of the viewModel variable
    if (3 == variableId) {
      setViewModel((ShippingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShippingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing only clears the flags, and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
