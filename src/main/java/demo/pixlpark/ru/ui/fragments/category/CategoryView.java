/*
 * Tile view for one category. It inflates category_view into itself and, in setCategory, shows the
 * preview image (or a default drawable) and a title that is either the group name or the
 * category's own title.
 */
package demo.pixlpark.ru.ui.fragments.category;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import demo.pixlpark.mylibrary.models.category.Category;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CategoryView extends LinearLayout {

    private final String LOG_TAG = getClass().getSimpleName();
    private final Context context;
    private ImageView imageView1;
    private TextView textViewid_freeRooms;
    private TextView textView_title;
    private TextView textView_descr;
    private Category category;

    public ImageButton imageButton3;
    private Toast toast;
    private int index=0;

    public CategoryView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Attaches the inflated layout to this LinearLayout and keeps references to the image and
     * title views.
     */
    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
            inflater.inflate(R.layout.category_view, this, true);
        imageView1 = findViewById(R.id.imageViewФотоТовара);
        textView_title = findViewById(R.id.textViewНазвание);
    }




    /**
     * The group name is shown only when isNotGroup is true, the map has more than one key, and the
     * category's key maps to more than one member. For example, with Prints=[A, B] and Mugs=[C], A
     * reads Prints and C reads its own title. In all other cases the title is shown.
     */
    public void setCategory(Category category, HashMap<String, ArrayList<Category>> nameAndIds, boolean isNotGroup) {

      this.category=category;
      String url=category.getPreviewUrl();
      // A null URL falls back to the bundled default image instead of loading anything.
      if (url!=null) {
          Uri uri = Uri.parse(url);
          PhotoLoader.loadUriImageWithoutPlaceHolder(uri, imageView1);
      }else
      {
          imageView1.setImageResource(R.drawable.category_def);
      }
        if ( isNotGroup  && nameAndIds.entrySet().size()>1) {
            for (
                    Iterator<Map.Entry<String, ArrayList<Category>>> it = nameAndIds.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, ArrayList<Category>> entry = it.next();

                if (category.getGroupName() != null) {
                    String group = (!category.getGroupName().isEmpty()) ? category.getGroupName() : category.getTitle();
                    //группы
                    if (group.equals(entry.getKey())) {
                        if (entry.getValue().size() > 1) {
                            textView_title.setText("" + category.getGroupName());
                        } else {
                            textView_title.setText("" + category.getTitle());
                        }
                    }
                } else {
                    textView_title.setText("" + category.getTitle());
                }

                // Every entry is removed as it is visited, so the caller's map is empty after this
                // branch; the fragment rebuilds it before each bind in its top-level list.
                it.remove(); // avoids a ConcurrentModificationException
            }
        } else {
            // Concatenating with an empty string turns a null title into the text null.
            textView_title.setText("" + category.getTitle());
        }





    }


}
