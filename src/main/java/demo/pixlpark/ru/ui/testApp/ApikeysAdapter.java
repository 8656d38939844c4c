/*
 * RecyclerView adapter base that leaves binding to subclasses. onCreateViewHolder inflates the
 * layout id given at construction, and the ViewHolder finds the ApiKeyView with id apikey inside
 * it. onBindViewHolder then hands that view and its position to populateViewHolder. The item count
 * is a plain number, set in the constructor or through setSize, and is not tied to any data list.
 */
package demo.pixlpark.ru.ui.testApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.R;

public abstract class ApikeysAdapter extends RecyclerView.Adapter<ApikeysAdapter.ViewHolder>{

    private final int resIDlayout;
    /**
     * After setSize the RecyclerView learns the new count only once the caller sends a notify call
     * on this adapter.
     */
    private int size;
    private final String LOG_TAG = getClass().getSimpleName();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ApiKeyView view;

        public ViewHolder(View v) {
            super(v);
            // The cast requires the inflated layout's apikey view to be an ApiKeyView, or it
            // throws ClassCastException. If no such id exists, getView returns null.
            view = (ApiKeyView) v.findViewById(R.id.apikey);
        }

        public ApiKeyView getView() {
            return view;
        }

    }

    private Context context;

    public ApikeysAdapter(Context contextOfCaller, int size, int resourceId) {
        resIDlayout = resourceId;
        this.size = size;
        this.context = contextOfCaller;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log_d(LOG_TAG, "onBindViewHolder---001  position=" + position);
        populateViewHolder(holder, holder.getView(), position);
    }

    protected abstract void populateViewHolder(ViewHolder holder, ApiKeyView itemView, int position);

    @Override
    public int getItemCount() {
        Log_d(LOG_TAG, "getItemCount---001 " + size);
        return size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(resIDlayout, viewGroup, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setSize(int size) {
        this.size = size;
    }

    void Log_d(String tag, String text) {
        Log.d(LOG_TAG, LOG_TAG + " " + text);
    }

}
