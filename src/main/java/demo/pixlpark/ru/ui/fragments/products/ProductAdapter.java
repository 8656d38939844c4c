/*
 * Base RecyclerView adapter with no backing data. It shows a fixed number of rows, set at
 * construction or by setSize, and inflates one layout for all of them. The subclass fills each row
 * through populateViewHolder, which gets the row's view1 child and its position.
 */
package demo.pixlpark.ru.ui.fragments.products;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.ru.R;

public abstract class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder>  {

    private int idLayout;
    private int size;

    private final String LOG_TAG = getClass().getSimpleName();

    
    public ProductAdapter(int count, int layout) {
        this.idLayout = layout;
        this.size = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View categoryView = LayoutInflater.from(parent.getContext())
                .inflate(idLayout, parent, false);
        return new ViewHolder(categoryView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View categoryView;

        public ViewHolder(View view) {
            super(view);
            // Takes the child with id view1 as a plain View, and populateViewHolder receives it as
            // an Object.
            this.categoryView = view.findViewById(R.id.view1);
        }

        public View getView() {
            return categoryView;
        }
    }



    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        populateViewHolder(viewHolder, viewHolder.getView(), position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Only changes the count that getItemCount reports; RecyclerView picks it up when a notify
     * method is called.
     */
    public void setSize(int size) {
        this.size = size;
    }

    protected abstract void populateViewHolder(ViewHolder viewHolder,
                                               Object objPhotoViewWidget,
                                               int position);

    void Log_d(String methodName, String message) {
        Log.d(LOG_TAG, methodName + " " +  message);
    }
}
