/*
 * Renders one product row as a compound LinearLayout: the constructors inflate the row layout into
 * the view and tint its arrow, and setProduct then fills the image, price, description lines and
 * title. Display rules come from the chosen category and configuration in the shared Settings
 * singleton. ProductFragment's adapter calls setProduct each time a row is bound.
 */
package demo.pixlpark.ru.ui.fragments.products;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.products.CirculationSettings;
import demo.pixlpark.mylibrary.models.products.Description;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.utils.DecimalFormatter;

import java.math.BigDecimal;

public class ProductView extends LinearLayout {
    private final Context context;
    private static final String LOG_TAG = "КатегорияВиевLT";
    private TextView textView_title;
    private ImageView imageView1;
    private TextView textViewPrice;

    private ImageView imageArrow;
    private Product product;
    private TextView description;
    private Toast toast;
    private int index = 0;


    public ProductView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Every constructor calls this. Inflating with this as parent and attach set to true makes the
     * layout's views children of the row. Color.parseColor throws IllegalArgumentException when
     * the configured colour string cannot be parsed.
     */
    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.product_view, this, true);

        imageView1 = view.findViewById(R.id.imageViewФотоТовара);

        imageArrow = view.findViewById(R.id.imageArrow);
        imageArrow.getDrawable().setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getOnWhite()));

        textView_title = view.findViewById(R.id.textViewНазвание);
        textViewPrice = view.findViewById(R.id.textViewPrice);
        description = view.findViewById(R.id.description);

    }

    /**
     * Image precedence is the product's preview URL, then the category's default product preview
     * URL, then the bundled drawable, which also serves as the placeholder while loading.
     */
    public void setProduct(final Product product) {

        this.product = product;

        String url = product.getPreviewUrl();

        if (url != null) {
            PhotoLoader.loadUriImageWithPlaceHolder(context,
                    Uri.parse(url), imageView1, R.drawable.product_default);
        } else {
            if (Settings.getInstance().getChosenCategory().getProductDefaultPreviewUrl() == null) {
                imageView1.setImageResource(R.drawable.product_default);
            } else {
                PhotoLoader.loadUriImageWithPlaceHolder(context,
                        Uri.parse(Settings.getInstance().getChosenCategory().getProductDefaultPreviewUrl()),
                        imageView1, R.drawable.product_default);
            }
        }

        // INVISIBLE rather than GONE keeps the price's space, so rows stay aligned when the
        // category hides prices.
        if (Settings.getInstance().getChosenCategory().getHidePrice()) {
            textViewPrice.setVisibility(View.INVISIBLE);
        } else {
            textViewPrice.setVisibility(View.VISIBLE);

            BigDecimal price = product.getPrice();

            String formatPriceTamplate = Settings.getInstance().getConfiguration().getPriceFormat();
            Log_d(LOG_TAG, "setProduct priceFormat " + formatPriceTamplate);
            // The price stays an empty string when either the price or the configured format is
            // missing.
            String priceStr = "";
            if ((price != null) && (formatPriceTamplate != null)) {
                priceStr = DecimalFormatter.format(formatPriceTamplate, price);
            }

            // Several fixed circulation rules: the shown price is a lower bound
            if (product.getCirculationSettings().getType() == CirculationSettings.FIXED_TYPE
                    && product.getCirculationSettings().getFixedRules().size() > 1) {
                priceStr = Settings.getLocalization().getStore().getCostFrom().replace("$cost", priceStr);
            }
            textViewPrice.setText(priceStr);
        }

        // Joins descriptions as title, colon, value, one per line; two entries A=1 and B=2 give
        // the text A: 1, a line break, then B: 2, with no break after the last one.
        StringBuilder sb = new StringBuilder();
        for (Description d : product.getDescriptions()) {
            sb.append(d.getTitle());
            sb.append(": ");
            sb.append(d.getValue());
            if (product.getDescriptions().indexOf(d) != product.getDescriptions().size() - 1) {
                sb.append("\n");
            }
        }

        if (!TextUtils.isEmpty(sb.toString())) {
            textView_title.setText(sb.toString());
            textView_title.setVisibility(VISIBLE);
        } else {
            textView_title.setVisibility(GONE);
        }


        // Both branches below set the title view's text or visibility again, so whether visible
        // descriptions are enabled decides what the row finally shows.
        if (product.isVisibleDescription()) {
            StringBuilder sb1 = new StringBuilder();

            for (Description d : product.getIsVisibleDescriptions()) {
                sb1.append(d.getTitle());
                sb1.append(": ");
                sb1.append(d.getValue());
                sb1.append("\n");
            }


            // Drops the line break appended after the last entry, so A: 1 followed by a break
            // becomes just A: 1.
            if (sb1.length() > 0) {
                int lastPosition = sb1.length() - 1;
                sb1.deleteCharAt(lastPosition);
            }


            if (!TextUtils.isEmpty(sb1.toString())) {
                textView_title.setText(sb1.toString());
                textView_title.setVisibility(VISIBLE);
            } else {
                textView_title.setVisibility(GONE);
            }

        } else {
            textView_title.setVisibility(GONE);
        }

        // Concatenating with an empty string turns the title, whatever its type, into text.
        description.setText("" + product.getTitle());
    }

    /**
     * Compares only the first character with a single quote; an empty input throws
     * StringIndexOutOfBoundsException.
     */
    private boolean isLeftChar(final String aInput) {
        return aInput.substring(0, 1).equals("\'");
    }

    /**
     * The tag argument is ignored; the fixed LOG_TAG is used as the tag and as the message prefix.
     */
    private void Log_d(final String tag, final String text) {
        Log.d(LOG_TAG, LOG_TAG + " " + text);
    }

    private void Log_e(String text) {
        Log.e(LOG_TAG, LOG_TAG + " " + text);
    }

    private void Log_i(String text) {
        Log.i(LOG_TAG, LOG_TAG + " " + text);


    }

}
