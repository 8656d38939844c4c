/*
 * Concrete binding for the shipings_list layout. The constructor has mapBindings fill a two-slot
 * array, reads slot 0 as formingOrder and slot 1 as the ShippingView, then marks itself dirty and
 * asks for a rebind. Dirty state is one long guarded by the instance lock, and executeBindings
 * only clears it, so no view is written from the view model here.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView;

/**
 * The type Shiping list binding.
 */
public class ShipingsListBindingImpl extends ShipingsListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the view with this id into slot 1 of the array that mapBindings builds; the constructor
    // casts that slot to ShippingView.
    sViewsWithIds.put(R.id.ShippingView, 1);
  }

  private long mDirtyFlags = -1L;

  /**
   * Instantiates a new Shiping list binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public ShipingsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShipingsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShippingView) bindings[1]
        , (CardView) bindings[0]
    );
    this.formingOrder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so earlier flags are dropped; hasPendingBindings stays true
      // until executeBindings resets this to 0.
      mDirtyFlags = 0x2L;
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
    // Only variable id 3 is accepted; any other id leaves state untouched and returns false.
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
    // Stores the model without touching mDirtyFlags.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
