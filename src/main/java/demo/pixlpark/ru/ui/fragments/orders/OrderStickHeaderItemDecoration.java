/*
 * Pins a section header over the top of a RecyclerView on each onDrawOver pass, after the rows are
 * drawn. The listener maps the top row to its header position, names the header layout and binds
 * it. The header view is inflated anew on each pass, sized by fixLayoutSize and drawn straight
 * onto the canvas, so it never becomes a child of the list.
 */
package demo.pixlpark.ru.ui.fragments.orders;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost visible item over the top of the list. The next header pushes
 * it up when it reaches the drawn header's bottom.
 */
public class OrderStickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface extends OrderStickyHeaderInterface {
    }

    private StickyHeaderInterface listener;

    public OrderStickHeaderItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null)
            return;
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A row being removed or not yet bound reports NO_POSITION, and no header is drawn in that
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION)
            return;

        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        View header = LayoutInflater.from(parent.getContext())
                .inflate(listener.getHeaderLayout(headerPosition), parent, false);
        listener.bindHeaderData(header, headerPosition);
        // The header must be measured and laid out before its height and bottom mean anything; it
        // sits at (0,0), so its bottom equals its height.
        fixLayoutSize(parent, header);

        // The first header row below the drawn header's bottom edge pushes it up.
        float offset = 0;
        // Example: header height 60, and a row with top 40 and bottom 120 straddles the bottom
        // edge (40 ≤ 60 < 120). If that row is a header, offset = 40 − 60 = −20 and the drawn
        // header moves up 20 px; if it is not, the search stops with offset 0.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != headerPosition && child.getBottom() > header.getBottom()
                    && child.getTop() <= header.getBottom()) {
                if (listener.isHeader(position))
                    offset = child.getTop() - header.getHeight();
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        // Width is forced to the list's width and height is left unspecified, so the header takes
        // the height it asks for; getChildMeasureSpec removes the list's padding and applies the
        // header's layout parameters.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
