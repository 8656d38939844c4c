/*
 * Base RecyclerView adapter over a list of Print items. It keeps its own copy of the list and
 * inflates the layout given at construction for every row. For each bound row it hands the row's
 * PhotoViewWidget, the list and the position to the subclass's populateViewHolder. refreshAllData
 * and removeByPosition edit the list and then notify RecyclerView.
 */
package demo.pixlpark.ru.ui.fragments.photos;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.ru.R;

import java.util.ArrayList;

public abstract class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder>  {

    private final int photoViewLayoutId;
    ArrayList<Print> photoList;
    private final String LOG_TAG = getClass().getSimpleName();
    
    private static final int PRINT_TYPE = 0;
    private static final int FIELD_TYPE = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private PhotoViewWidget photoViewWidget;

        /**
         * Finds the widget by id view1, so every layout given to the adapter needs a
         * PhotoViewWidget with that id; without one the getter returns null.
         */
        public ViewHolder(View view) {
            super(view);
            this.photoViewWidget = view.findViewById(R.id.view1);
        }

        public PhotoViewWidget getPhotoViewWidget() {
            return photoViewWidget;
        }
    }

    public PhotoAdapter(ArrayList<Print> photoList, int photoViewLayoutId) {
        // Copies the caller's items into a list the adapter owns, so later changes to the caller's
        // list don't alter what is shown.
        this.photoList = new ArrayList<>();
        this.photoList.clear();
        this.photoList.addAll(photoList);
        this.photoViewLayoutId = photoViewLayoutId;
    }

    @Override
    public PhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(photoViewLayoutId, parent, false);
        return new PhotoAdapter.ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.ViewHolder viewHolder, int position) {
        populateViewHolder(viewHolder, viewHolder.getPhotoViewWidget(), photoList, position);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    /**
     * Returns the adapter's own list, not a copy; edits made through it are not reported to
     * RecyclerView.
     */
    public ArrayList<Print> getData() {
        return photoList;
    }

    public void refreshAllData(ArrayList<Print> printsList){
        photoList.clear();
        photoList.addAll(printsList);
        notifyDataSetChanged();
    }

    public void removeByPosition(Print print) {

        // The index is read before removal, because afterwards indexOf would no longer point at
        // this item.
        int position = photoList.indexOf(print);
        photoList.remove(print);
        notifyItemRangeRemoved(position, 1);
    }
    public void updateByPosition(Print print) {
        int position = photoList.indexOf(print);
        // The second argument is a payload object, not an item count.
        notifyItemChanged(position, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to PRINT_TYPE and any other value to FIELD_TYPE; onCreateViewHolder ignores
        // the type and inflates the same layout for both.
        if (photoList.get(position).getType() == 0)
            return PRINT_TYPE;
        return FIELD_TYPE;
    }


    protected abstract void populateViewHolder(PhotoAdapter.ViewHolder viewHolder,
                                               Object objPhotoViewWidget,
                                               ArrayList<Print> prints,
                                               int position);

    void Log_d(String methodName, String message) {
        Log.d(LOG_TAG, methodName + " " +  message);
    }
}
