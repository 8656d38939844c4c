/*
 * Concrete binding for comment_other that writes a comment's author and creation date into two
 * text views. The constructor fills a six-slot view array and then marks the binding dirty.
 * setComment sets bit 0x1 and requests a rebind, and executeBindings takes and clears the bits
 * before writing the texts. mDirtyFlags is shared state guarded by synchronizing on this.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.ru.R;

public class CommentOtherBindingImpl extends CommentOtherBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 5 are found by id; slots 0 to 2, the root, date and author views, are not listed
    // and come from the layout's binding tags during mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comment_message_ll, 3);
    sViewsWithIds.put(R.id.textViewTextOfMessage, 4);
    sViewsWithIds.put(R.id.guideline6, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CommentOtherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the length of the bindings array, one past the highest slot index 5 used above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CommentOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.autorTextView.setTag(null);
    this.dateTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, which suffices because executeBindings tests the mask 0x3 before
        // writing either view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, whether from setComment or from invalidateAll, counts as a pending
      // binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setComment((OrderComment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setComment(@Nullable OrderComment Comment) {
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock means a setComment during this pass sets a
      // new bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderComment comment = mComment;
    java.lang.String autorCreatedUser = null;
    java.lang.String dateCreatedDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null comment leaves both strings null, so both views get null text; for example,
            // after construction with no comment the flags are 0x2, 0x2 & 0x3 is nonzero, and both
            // views are written with null.
            if (comment != null) {
                // read comment.createdUser
                autorCreatedUser = comment.getCreatedUser();
                // read comment.createdDate
                dateCreatedDate = comment.getCreatedDate();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autorTextView, autorCreatedUser);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, dateCreatedDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comment
      flag 1 (0x2L): null
    flag mapping end*/
}
