/*
 * A RecyclerView adapter with a fixed item count and a single row layout. All binding is left to
 * the subclass's populateViewHolder, which receives the holder's selected child view and the
 * position.
 */
package demo.pixlpark.ru.ui.fragments.shippings.companies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.ru.R;

public abstract class ShippingAdapter extends RecyclerView.Adapter<ShippingAdapter.ViewHolder> {
    private int size;
    private int layoutId;


    public ShippingAdapter(int size, int layoutId) {
        // The item count reported to the RecyclerView is fixed here, and nothing in the adapter
        // updates it.
        this.size = size;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        populateViewHolder(holder, holder.getView(), position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    protected abstract void populateViewHolder(ViewHolder holder, View v, int pos);

    static public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;

        public ViewHolder(View v) {
            super(v);
            // The configuration flag decides which child is bound: companyId when shippings are
            // grouped by company, ShippingView otherwise. The layout passed in must contain that
            // id, or getView returns null.
            view = v.findViewById(Settings.getInstance().getConfiguration().isFirstSelectShipping() ? R.id.companyId : R.id.ShippingView);
        }

        public View getView() {
            return view;
        }
    }

}
