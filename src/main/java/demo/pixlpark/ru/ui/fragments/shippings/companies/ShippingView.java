/*
 * Shows one shipping point as a row. init inflates shipping_view into the view, scales text sizes
 * through SizeHelper and builds a Markwon renderer for the phone field. setShipping then fills the
 * address, phone, hours and price, map link and chosen state from a Shipping and the Settings
 * configuration. The phone, map and hours parts are shown or hidden to match the data.
 * setChosenState switches the select button's text and colour and the row background between
 * chosen and unchosen.
 */
package demo.pixlpark.ru.ui.fragments.shippings.companies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SizeHelper;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.utils.colorUtils.ColorConverter;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

public class ShippingView extends LinearLayout {
    private final Context context;
    public TextView chooseShippingBtn, showOnMapTv;
    private TextView companyName, address, fullAddress;
    private ImageView mapIv, phoneIv;
    private TextView phone, workingHours;

    private static final String LOG_TAG = "OrderFormingView";
    /**
     * mapContainer and chooseShippingBtn are public so the fragment can attach its map and
     * selection listeners.
     */
    public LinearLayout mapContainer, shippingContainer;
    private View view;

    /**
     * Holds the last shipping passed to setShipping; a null argument leaves the previous one in
     * place.
     */
    private Shipping shipping;

    public ShippingView(Context context) {
        super(context);

        this.context = context;

        init();
    }

    public ShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShippingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private Markwon markwon = null;

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.shipping_view, this, true);
        showOnMapTv = findViewById(R.id.show_on_map);
        mapContainer = findViewById(R.id.map_container);
        fullAddress = findViewById(R.id.fullAddress);
        companyName = findViewById(R.id.company_name);
        address = findViewById(R.id.address);
        shippingContainer = findViewById(R.id.shipping_container);

        // Sizes are set in raw pixels computed by SizeHelper.getY, not in sp.
        address.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(17));
        companyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(20));

        phone = findViewById(R.id.phone);
        phoneIv = findViewById(R.id.phone_iv);
        mapIv = findViewById(R.id.map_iv);

        workingHours = findViewById(R.id.workingHours);

        chooseShippingBtn = findViewById(R.id.button);
        // Stays hidden until setChosenState runs, which shows it with the select or selected
        // label.
        chooseShippingBtn.setVisibility(INVISIBLE);
        chooseShippingBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(15));

        Drawable customBackground = AppCompatResources.getDrawable(context, R.drawable.choose_shape);
        int bgColor = ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getOnWhite());

        // Renders the phone text with image and HTML support, turns phone numbers into links and
        // colours links with the configuration's onWhite colour.
        markwon = Markwon.builder(context)
                .usePlugin(ImagesPlugin.create())
                .usePlugin(HtmlPlugin.create())
                .usePlugin(LinkifyPlugin.create(Linkify.PHONE_NUMBERS))
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(MarkwonTheme.Builder builder) {
                        builder.linkColor(bgColor);
                    }
                })
                .build();
        if (customBackground != null) {
            customBackground = DrawableCompat.wrap(customBackground);
        }
        if (customBackground != null)
            DrawableCompat.setTint(customBackground, Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));

        // Outside the profile and bottom-menu shipping steps, each row starts unchosen, which also
        // makes the select button visible.
        if (Lib0.step != MyConsts.PROFILE_STEP && Lib0.step != MyConsts.BOTTOM_MENU_SHIPPING_STEP) {
            setChosenState(false);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    public void setShipping(Shipping shipping, boolean showMap, boolean isChoiceShipping) {
        if (shipping == null) return;

        this.shipping = shipping;

        fullAddress.setText(shipping.getFullAddress());

        address.setText(this.shipping.getTitle());
        int resPhoneColor = ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getOnWhite());

        if (shipping.getPhone() != null && !TextUtils.isEmpty(shipping.getPhone())) {
            // Because the text goes through Markwon, markdown or HTML in it is rendered and
            // numbers become tappable links.
            markwon.setMarkdown(phone, shipping.getPhone());
            phone.setVisibility(VISIBLE);
            if (phoneIv != null) phoneIv.setVisibility(VISIBLE);
            try {
                if (phoneIv != null) phoneIv.setColorFilter(resPhoneColor);
            } catch (Resources.NotFoundException r) {
                r.printStackTrace();
            }
            phone.invalidate();
        } else {
            // Views hidden here are shown again by this method for a later shipping that has a
            // phone.
            if (phoneIv != null) phoneIv.setVisibility(GONE);
            if (phone != null) phone.setVisibility(GONE);
        }

        try {
            if (mapIv != null) mapIv.setColorFilter(resPhoneColor);


            String workingHoursText;
            // The price is appended after the work time only when Prices reports it as non-zero; a
            // zero price leaves just the work time.
            if (!Prices.isZeroPrice(shipping.getPrice())) {
                workingHoursText = this.shipping.getWorkTime() + " - " + shipping.getPrice();
            } else {
                workingHoursText = this.shipping.getWorkTime();
            }

            // A null or empty result hides the hours line, and so does any exception while
            // building it.
            if (TextUtils.isEmpty(workingHoursText)) {
                workingHours.setVisibility(GONE);
            } else
                workingHours.setText(workingHoursText);
        } catch (Exception e) {
            e.printStackTrace();
            workingHours.setVisibility(GONE);
        }

        // The map link needs both coordinates non-zero and showMap true, so a point whose latitude
        // or longitude is exactly zero counts as having no location.
        if (shipping.getLatitude().compareTo(0.) != 0 && shipping.getLongitude().compareTo(0.) != 0) {
            mapContainer.setVisibility(showMap ? VISIBLE : GONE);
        } else {
            mapContainer.setVisibility(GONE);
        }

        String showOnMap = Settings.getLocalization().getCheckout().getShipping().getShowOnMap();

        // A blank localized label falls back to the app's showOnMap string.
        if (!TextUtils.isEmpty(showOnMap)) {
            showOnMapTv.setText(showOnMap);
        } else {
            showOnMapTv.setText(R.string.showOnMap);
        }
        showOnMapTv.setTextColor(resPhoneColor);

        Shipping chosenShipping = Settings.getInstance().getChosenShipping();
        // Outside choice mode, or with nothing chosen yet, the row keeps whatever chosen state it
        // already had. Ids are compared with equals.
        if (isChoiceShipping && chosenShipping != null) {
            setChosenState(chosenShipping.getId().equals(shipping.getId()));
        }

    }

    public void setCompanyName(String name) {
        // An empty name leaves the field's text and visibility unchanged.
        if (companyName == null) return;

        if (!TextUtils.isEmpty(name)) {
            companyName.setText(name);
            companyName.setVisibility(VISIBLE);
        }
    }

    /**
     * A chosen row gets black text with the localized selected label on a light grey background.
     * An unchosen row gets onWhite text with the select label on the white_w colour.
     */
    private void setChosenState(boolean isChosen) {

        int onWhite = ColorConverter.convertFromString(Settings.getInstance().getConfiguration().getColors().getOnWhite());

        int textColor = isChosen ? Color.BLACK : onWhite;

        String select = Settings.getLocalization().getCheckout().getShipping().getSelect();
        String selected = Settings.getLocalization().getCheckout().getShipping().getSelected();

        String text = isChosen ? selected : select;

        chooseShippingBtn.setText(text);
        chooseShippingBtn.setTextColor(textColor);
        chooseShippingBtn.setVisibility(VISIBLE);

        view.setBackgroundColor(isChosen ? Color.LTGRAY : ContextCompat.getColor(context, R.color.white_w));
        view.invalidate();
    }
}
