/*
 * Shows a list of orders in a RecyclerView, with an optional history header row above the inactive
 * orders, and feeds the sticky-header decoration. Each row's view type comes from its order's type
 * string, and the header decoration walks back from any position to the nearest header row.
 * Subclasses supply populateViewHolder to fill the order rows. The item count is fixed when the
 * adapter is built, so a changed list needs a new adapter.
 */
package demo.pixlpark.ru.ui.fragments.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.ru.R;

import java.util.ArrayList;

public abstract class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder>
                                   implements OrderStickHeaderItemDecoration.StickyHeaderInterface{

    /**
     * Holds the last header view inflated by onCreateViewHolder.
     */
    private View headerView;
    private static final int HEADER_TYPE = 0;
    private static final int ORDER_TYPE = 1;

    /**
     * Item count reported to RecyclerView; it is not read from ordersList, so it must match that
     * list's size.
     */
    private int size;
    private int layoutId;
    private ArrayList<Order> ordersList = new ArrayList<>();

    public OrderAdapter(int size, int layoutId, ArrayList<Order> ordersList) {
        this.size = size;
        this.layoutId = layoutId;
        this.ordersList = ordersList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == HEADER_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_header, parent, false);

            headerView = view;
            if (ordersList.get(viewType).isVisible())
                headerView.setVisibility(View.VISIBLE);
            else
                headerView.setVisibility(View.GONE);

            // Uses the localized history title when a localization is loaded, else the bundled
            // string resource.
            TextView historyTexView =  headerView.findViewById(R.id.historyTextView);
            Localization localization = Settings.getLocalization();
            if (localization != null)
                historyTexView.setText(localization.getOrders().getHistoryTitle());
            else
                historyTexView.setText(R.string.orders_history);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Visibility is set again on every bind because a recycled header holder may carry the
        // state of an earlier row.
        if (holder.getItemViewType() == HEADER_TYPE)
            holder.itemView.setVisibility(ordersList.get(position).isVisible() ? View.VISIBLE : View.GONE);
        // For header rows orderView is whatever findViewById found, which is null if the header
        // layout has no such id.
        populateViewHolder(holder, holder.orderView, position);
    }

    protected abstract void populateViewHolder(ViewHolder holder, Object view, int position);

    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Matching uses contains, so any type string that includes HEADER_TYPE makes a header row.
        String className = ordersList.get(position).getType();
        if (className.contains("HEADER_TYPE")) {
            return HEADER_TYPE;
        } else {
            return ORDER_TYPE;
        }
    }



    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks backward from the item until it finds a header; for item 5 with a header at 2 the
        // result is 2, and with no header above it the result stays 0.
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }


    @Override
    public int getHeaderLayout(int headerPosition) {
        // Uses an exact match, unlike isHeader and getItemViewType, which use contains.
        if (ordersList.get(headerPosition).getType().equals("HEADER_TYPE"))
            return R.layout.order_header;
        else
            return R.layout.order_without_header;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView historyTexView =  header.findViewById(R.id.historyTextView);
        Localization localization = Settings.getLocalization();
        // Layouts without the title view, such as the no-header layout, are left as they are.
        if (historyTexView == null)
            return;
        if (localization != null)
            historyTexView.setText(localization.getOrders().getHistoryTitle());
        else
            historyTexView.setText(R.string.orders_history);

    }

    @Override
    public boolean isHeader(int itemPosition) {
        // An out-of-range position or a missing type gives false instead of throwing.
        try {
            return (ordersList.get(itemPosition).getType().contains("HEADER_TYPE"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the order and header views once per holder; either may be null when the inflated
     * layout lacks that id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View orderView;
        private View headerView;

        public ViewHolder(View itemView) {
            super(itemView);

            orderView = itemView.findViewById(R.id.OrderView);
            headerView = itemView.findViewById(R.id.headerId);
        }

        public View getOrderView() {
            return orderView;
        }

        public View getHeaderView() {
            return headerView;
        }

    }
}
