/*
 * Concrete binding for comment_client that copies a comment's author and creation date into two
 * text views. The constructor maps the layout's views into a seven-slot array and then marks
 * everything dirty. setComment sets a dirty bit and requests a rebind, and executeBindings later
 * takes the bits and writes the texts. mDirtyFlags is shared between these calls and guarded by
 * synchronizing on this.
 */
package demo.pixlpark.ru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.ru.R;

public class CommentClientBindingImpl extends CommentClientBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: slots 3 to 6 are found by id, while slots 0 to
    // 2 (root, date, author) are not listed here and are filled by mapBindings from the layout's
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comment_message_ll, 3);
    sViewsWithIds.put(R.id.textViewTextOfMessage, 4);
    sViewsWithIds.put(R.id.errorImage, 5);
    sViewsWithIds.put(R.id.retryTextView, 6);
  }

  @NonNull

  private final ConstraintLayout mboundView0;

  public CommentClientBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the length of the bindings array, one past the highest slot index 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CommentClientBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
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
        // Only bit 0x2 is set, which is enough because executeBindings tests the mask 0x3, so a
        // full invalidation still rewrites both text views.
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
    // Variable id 1 is routed to setComment; any other id is ignored and reported back as false.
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
    // No observable fields are tracked, so a field change never triggers a rebind.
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
      // Flags are copied and zeroed under the lock, so a setComment arriving while this pass runs
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderComment comment = mComment;
    java.lang.String autorCreatedUser = null;
    java.lang.String dateCreatedDate = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // Example: after setComment the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views
            // are written; with a null comment both strings stay null and both views get null
            // text.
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
