package demo.pixlpark.ru.ui.fragments.orders;

import android.view.View;

/**
 * Contract for a list adapter whose item positions can act as sticky headers: which positions are
 * headers, their layout, binding and owning header.
 */
public interface OrderStickyHeaderInterface {
//	 get the layout resource used to create a sticky header view for the provided item position

    int getHeaderLayout(int itemPosition);

    /**
     * bind data for the header view at this item position
     */
    void bindHeaderData(View header, int itemPosition);

    /**
     * logic to determine if the dataset item at itemPosition should be used as a sticky header
     */
    boolean isHeader(int itemPosition);

    /**
     * get the position of the header for the item at itemPosition.
     */
    int getHeaderPositionForItem(int itemPosition);
}
