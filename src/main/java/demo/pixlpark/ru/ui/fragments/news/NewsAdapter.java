/*
 * Adapts a fixed number of rows to a RecyclerView, inflating the same layout for every row and
 * passing each row's newsView to the subclass's populateViewHolder. When the last position is
 * bound it calls the subclass's load hook.
 */
package demo.pixlpark.ru.ui.fragments.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.R;

public abstract class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Fixed at construction and returned by getItemCount, so it must not exceed the subclass's
     * backing list, or positions past its end get bound.
     */
    private int size;
    private int layoutId;

    public NewsAdapter(int size, int layoutId) {
        this.size = size;
        this.layoutId = layoutId;
    }

    public abstract void populateViewHolder(ViewHolder viewHolder, Object view, int position);

    public abstract void load();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        populateViewHolder(holder, holder.getView(), position);

        // Fires only for the final row; with size 0 nothing is bound, so load never runs.
        if (position == getItemCount() - 1) {
            load();
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View newsView;
        private CardView cardView;

        public ViewHolder(View v) {
            super(v);
            // findViewById returns null if the inflated layout lacks this id, and getView then
            // passes null on.
            newsView = v.findViewById(R.id.newsView);
            cardView = v.findViewById(R.id.newsCard);
        }

        public View getView() {
            return newsView;
        }

        public CardView getCardView() {
            return cardView;
        }
    }
}
