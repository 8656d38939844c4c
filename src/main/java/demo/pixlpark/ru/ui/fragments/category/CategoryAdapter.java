/*
 * A RecyclerView adapter base whose rows are inflated from a layout resource passed in, then
 * filled by a subclass's populateViewHolder. The item count is a plain number set through the
 * constructor or setSize, not derived from any data list. Each holder caches the child with id
 * view1, which is handed to populateViewHolder together with the holder and position.
 */
package demo.pixlpark.ru.ui.fragments.category;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.R;

public abstract class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final String LOG_TAG = getClass().getSimpleName();
    private int выбранныйГород = -1;


    /**
     * Layout resource id inflated for each row.
     */
    private final int spisok_categoriy;
    /**
     * Row count reported to the RecyclerView. setSize changes it without notifying, so callers
     * need a notify call afterwards for the list to update.
     */
    private int size;

    void Log_d(String toString, String tag) {
        Log.d(LOG_TAG, LOG_TAG + " " + tag);
    }

    public CategoryAdapter(int size, int spisok_categoriy) {
        this.spisok_categoriy = spisok_categoriy;
        this.size = size;
    }

    /**
     * view is the holder's cached view1 child, which is null if the row layout lacks that id.
     */
    protected abstract void populateViewHolder(ViewHolder holder, Object view, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(spisok_categoriy, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        populateViewHolder(holder, holder.getView(), position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View категорияВиев;
        public ViewHolder(View itemView) {
            super(itemView);
        категорияВиев = itemView.findViewById(R.id.view1);
            itemView.findViewById(R.id.back);
        }

        public View getView() {
            return категорияВиев;
        }
    }
}
