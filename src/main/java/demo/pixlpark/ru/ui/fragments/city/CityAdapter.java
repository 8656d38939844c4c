/*
 * Supplies a RecyclerView with a fixed number of rows, each inflated from a layout resource given
 * by the caller. Each holder looks up the child with id cityView once. Binding hands that child,
 * cast to CityView, and the row position to the subclass's populateViewHolder, so what a row shows
 * comes entirely from the subclass.
 */
package demo.pixlpark.ru.ui.fragments.city;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.R;

public abstract class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Layout inflated for every row; it must contain a view with id cityView that is a CityView,
     * or the cast in onBindViewHolder fails.
     */
    private final int resIDlayout;
    /**
     * Row count reported to RecyclerView. It is passed in rather than read from a list, so it must
     * match the data the subclass indexes into.
     */
    private int size;
    private Context context;

    public CityAdapter(Context context, int size, int resIDlayout) {
        this.resIDlayout = resIDlayout;
        this.size = size;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(resIDlayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log_d(LOG_TAG,"onBindViewHolder---001  position="+position);
        populateViewHolder(holder, (CityView)holder.getView(), position);
    }

    /**
     * Implement this method to bind the city at the given position to the item view.
     */
    protected abstract void populateViewHolder(ViewHolder holder,
                                               CityView itemView, int item);
    @Override
    public int getItemCount() {
        Log_d(LOG_TAG,"getItemCount---001 " + size);
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind reuses it instead of searching the view tree
            // again.
            view = itemView.findViewById(R.id.cityView);
        }

        public View getView() {
            return view;
        }


    }

    /**
     * Only stores the new count; RecyclerView sees it after one of the notify methods is called.
     */
    public void setSize(int size) {
        this.size = size;
    }

    void Log_d(String LOG_TAG, String s) {
        Log.d(LOG_TAG, LOG_TAG + " " + s);
    }
}
