/*
 * One row of a test-app list that shows a single name string. init inflates test_app_api_keys_item
 * into this layout and keeps its TextView, and setApiKey writes the name into it. resetState and
 * setChosenState switch the row between plain grey text on white and bold red text.
 */
package demo.pixlpark.ru.ui.testApp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import demo.pixlpark.ru.R;

public class ApiKeyView extends LinearLayout {

    private static final String LOG_TAG = "КатегорияВиевLT";
    private final Context context;

    public ApiKeyView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ApiKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ApiKeyView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    public TextView textView_title;
    /**
     * Only setChosenState assigns this field.
     */
    public boolean isSelected = false;

    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.test_app_api_keys_item, this, true);

        textView_title = (TextView) findViewById(R.id.apikeyTextView);

    }


    public void setApiKey(String shopName) {
        textView_title.setText(shopName);
    }

    /**
     * This method also paints the background white. setChosenState changes just the text colour
     * and weight, so a row styled by resetState first keeps that white background when chosen.
     */
    public void resetState() {
        textView_title.setTextColor(Color.GRAY);
        this.setBackgroundColor(Color.WHITE);
        textView_title.setTypeface(null, Typeface.NORMAL);
    }

    public void setChosenState() {
        isSelected = true;
        textView_title.setTextColor(Color.RED);
        textView_title.setTypeface(null, Typeface.BOLD);
    }

}
