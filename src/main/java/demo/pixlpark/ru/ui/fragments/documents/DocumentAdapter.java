/*
 * Abstract RecyclerView adapter over its own copy of a Document list. Each row is inflated from
 * the layout id given at construction, and the child with id documentView is looked up once per
 * holder. Binding hands that child and the position to populateViewHolder, which subclasses
 * implement. The update methods change the copy first and then send the matching RecyclerView
 * notification, so the rows shown and getItemCount stay in step.
 */
package demo.pixlpark.ru.ui.fragments.documents;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.models.docs_photos.document.Document;
import demo.pixlpark.ru.R;

import java.util.ArrayList;

public abstract class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    private static final String LOG_TAG = "DocumentAdapter";
    ArrayList<Document> list = new ArrayList<>();
    private final int layoutId;
    private int size;

    /**
     * The caller's list is copied, so later changes to it do not reach the adapter until
     * updateAllData is called.
     */
    public DocumentAdapter(@NonNull ArrayList<Document> list, int layoutId) {
        this.layoutId = layoutId;
        this.list.clear();
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        populateViewHolder(holder, holder.getView(), position);
    }

    /**
     * view is the documentView child looked up by ViewHolder, typed as Object, so it must be cast
     * before use.
     */
    protected abstract void populateViewHolder(ViewHolder holder, Object view, int position);

    public void updateAllData(ArrayList<Document> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public ArrayList<Document> getData() {
        return list;
    }

    /**
     * The index is read before removal because afterwards indexOf no longer finds the element;
     * removal goes by equals, so only the first equal entry is dropped.
     */
    public void removeAndUpdateDataByPosition(Document element) {
        int position = list.indexOf(element);
        list.remove(element);
        this.notifyItemRemoved(position);
    }

    public void updatePosition(Document element) {
        int position = list.indexOf(element);
        // The non-null payload lets the item animator reuse the same holder; since only the
        // two-argument onBindViewHolder is overridden, the row is still fully rebound.
        this.notifyItemChanged(position, 1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSize(int size) {
        this.size = size;
    }

    static void Log_d(String TAG, String msg) {
        Log.d(LOG_TAG, LOG_TAG + " " + msg);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.documentView);
        }

        public View getView() {
            return view;
        }
    }
}
