/*
 * Gives only the last RecyclerView item an extra bottom inset of the constructor's pixel amount,
 * and every other item a zero inset.
 */
package demo.pixlpark.mylibrary;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomOffsetDecoration extends RecyclerView.ItemDecoration {
    private int mBottomOffset;

    public BottomOffsetDecoration(int mBottomOffset) {
        super();
        this.mBottomOffset = mBottomOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int dataSize = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // The dataSize guard matters because an empty list gives dataSize - 1 = -1, which equals
        // the -1 position returned for views being removed; with 5 items, only position 4 gets the
        // offset.
        if (dataSize > 0 && position == dataSize - 1) {
            outRect.set(0, 0, 0, mBottomOffset);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
