/*
 * A list row that inflates city_view into itself and shows one city's title. resetState draws the
 * plain look. setCity fills in a city and highlights it when its id equals the city stored in
 * Settings. setChosenState applies the highlight and writes the city back into Settings, so
 * highlighting a row also changes the app-wide choice.
 */
package demo.pixlpark.ru.ui.fragments.city;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import demo.pixlpark.mylibrary.Brightness;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.cities.City;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;

public class CityView extends LinearLayout {

    private static final String LOG_TAG = "КатегорияВиевLT";
    public TextView textView_title;
    private City city;
    private final Context context;

    /**
     * Each of the three standard view constructors, including those used when inflating from XML,
     * runs the same init.
     */
    public CityView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        LayoutInflater inflater;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes this LinearLayout the parent of the inflated children.
        inflater.inflate(R.layout.city_view, this, true);
        textView_title = (TextView) findViewById(R.id.textViewTitle);
    }

    public void setCity(City city, int onChoosedColor) {
        this.city = city;
        textView_title.setText("" + city.getTitle());

        // Needs a city stored in Settings; its id is compared with this row's city id using
        // equals.
        if (Settings.getInstance().getCity().getId().equals(city.getId()))
            {
            setChosenState(onChoosedColor);
            }
    }


    /**
     * Called before each bind so a recycled view keeps no trace of an earlier highlight.
     */
    public void resetState() {
        int contrastColor = Brightness.getContrast(ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getStartScreen()));
        textView_title.setTextColor(Color.GRAY);
        setBackgroundColor(Color.WHITE);
        textView_title.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Needs setCity to have run first, because it uses the city field. It sets the chosen flag,
     * draws the title bold in the given colour and makes this city the one stored in Settings.
     */
    public void setChosenState(int onChoosedColor) {

        city.setChosen(true);
        int contrastColor = Brightness.getContrast(Color.WHITE);
        textView_title.setTextColor(onChoosedColor);
        textView_title.setTypeface(null, Typeface.BOLD);
        Settings.getInstance().setCity(city);
        textView_title.requestLayout();
        
        for (City listCity:
                Settings.getInstance().getCityArrayList()) {
            if (listCity.equals(city)) {
                city.setChosen(true);
            
        }
        }
    }
}
