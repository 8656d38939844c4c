/*
 * Builds a product filter panel from the products' descriptions and reports the narrowed product
 * list through a FilterProcessing callback. The constructor groups description values by title
 * into attrMap. build then calls createAttributesView, which draws each title as a row of
 * selectable Attribute tiles in a FlexboxLayout, runs filter, and notifies the callback. Each
 * later tile click goes through checkAttributeState, filter, checkChosenAnyAttributes and the
 * callback again. attributeHashSet, which holds every tile, and mFlterCompleted are shared across
 * these steps, so build must run before any click can be handled.
 */
package demo.pixlpark.ru.ui.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.products.Description;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.mvp.model.product.Attribute;
import demo.pixlpark.ru.mvp.model.product.FilterProcessing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

public class AttributeBuilder {
    public static final String LOG_TAG = AttributeBuilder.class.getSimpleName();
    /**
     * Maps each description title to its distinct values, in the order they were first seen across
     * the product list.
     */
    private LinkedHashMap<String, LinkedHashSet<String>> attrMap;
    private Activity mContext;
    private ArrayList<Product> mProducts;
    private FilterProcessing mFlterCompleted;
    /**
     * Every Attribute created by the last build, including those for single-value titles that are
     * never added to a layout. filter walks this set in insertion order, which keeps tiles with
     * the same title next to each other.
     */
    private LinkedHashSet<Attribute> attributeHashSet = new LinkedHashSet<>();

    public AttributeBuilder(Activity context, ArrayList<Product> products) {
        mProducts = products;
        attrMap = getAtr(mProducts);
        this.mContext = context;
    }

    /**
     * Example: products A{Size:S, Color:Red} and B{Size:M, Color:Red} give {Size:[S,M],
     * Color:[Red]}, because the set drops the repeated Red. Products with no descriptions add
     * nothing.
     */
    private LinkedHashMap<String, LinkedHashSet<String>> getAtr(ArrayList<Product> products) {
        LinkedHashMap<String, LinkedHashSet<String>> hashMap = new LinkedHashMap<>();// attr key and all values
        LinkedHashSet<String> hashSet = null;
        String title = "";
        for (Product product : products) {
            ArrayList<Description> descriptions = (ArrayList<Description>) product.getDescriptions();
            if (descriptions.size() > 0) {
                for (Description description : descriptions) {
                    title = description.getTitle();
                    hashSet = null;
                    if (hashMap.containsKey(title)) {
                        hashSet = hashMap.get(title);
                    } else {
                        hashSet = new LinkedHashSet();
                    }
                    if (hashSet != null) {
                        hashSet.add(description.getValue());
                    }
                    hashMap.put(title, hashSet);
                }
            }
        }
        return hashMap;
    }

    /**
     * The callback is stored before anything else so that click handlers created later can report
     * to it. With no attributes, the callback gets a null list and its third flag set to true. If
     * the context is null, nothing happens at all.
     */
    public void build(LinearLayout container, boolean isTwoPane, boolean isChosenByUser, FilterProcessing flterCompleted) {
        mFlterCompleted = flterCompleted;
        if (mContext != null) {
            if(attrMap != null && !attrMap.isEmpty()) {
                createAttributesView(container, isTwoPane, isChosenByUser);
            }else if(flterCompleted != null){
                flterCompleted.onCompleted(null,false, true);
            }
        }
    }

    private void createAttributesView(LinearLayout container, boolean isTwoPane, boolean isChosenByUser) {
        LinearLayout linearLayout;
        // Clears the old views and tiles first; otherwise filter would also walk the stale tiles
        // from an earlier build.
        container.removeAllViews();
        attributeHashSet.clear();
        if (attrMap != null) {
            TextView attrTV;
            Iterator it = attrMap.entrySet().iterator();
            linearLayout = createLinearLayout();
            while (it.hasNext()) {
                Map.Entry<String, LinkedHashSet<String>> pair = (Map.Entry<String, LinkedHashSet<String>>) it.next();
                LinkedHashSet<String> value = pair.getValue();
                String key = pair.getKey();
                // createFlexboxLayout returns null unless isTwoPane is set, so in single-pane mode
                // every title is skipped and no tiles are created.
                FlexboxLayout flexboxLayout = createFlexboxLayout(true, isTwoPane);
                if (flexboxLayout != null) {
                    flexboxLayout.setFlexDirection(0);
                    String[] stringValue = value.toArray(new String[value.size()]);
                    int customAttrMultyLine = 0;
                    int maxDimen = mContext.getResources().getDimensionPixelSize(R.dimen._279sdp);

                    // Each tile gets an equal share of the maximum width. Example: maxDimen 600
                    // with 4 tiles per row gives tiles 150 px wide.
                    customAttrMultyLine = maxDimen / getCollumnsCount(stringValue, maxDimen);

                    for (int i = 0; i < stringValue.length; i++) {
                        Attribute attr = (Attribute) createAttribute(key, stringValue[i], customAttrMultyLine);
                        attributeHashSet.add(attr);
                        // A title with one value still gets a tile in attributeHashSet, so it
                        // takes part in filtering, but it is never shown or clickable.
                        if (stringValue.length > 1) {
                            // When the chosen category asks for it, the first value of each
                            // multi-value title starts out selected.
                            if(Settings.getInstance().getChosenCategory().getIsFirstSelected() && i == 0) {
                                attr.performClick();
                                attr.setPressed(true);
                                attr.setChosen(true);
                                setPressedBackground(attr);
                                flexboxLayout.invalidate();
                            }
                            // The listener reads isChosen at click time, before
                            // checkAttributeState resets the siblings, so a second click on a
                            // chosen tile unselects it.
                            attr.setOnClickListener((view)->{checkAttributeState(flexboxLayout,attr,attr.isChosen());});
                            flexboxLayout.addView(attr);
                        }
                    }
                    attrTV =  createAttrNameTextView(key.trim());
                    if(stringValue.length > 1) {
                        linearLayout.addView(attrTV);
                    }
                    if (stringValue.length != 1) {
                        LinearLayout.LayoutParams flexParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        flexParams.weight = 1;
                        flexParams.gravity = Gravity.CENTER_HORIZONTAL;
                        flexboxLayout.setLayoutParams(flexParams);
                    }
                    flexboxLayout.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen._4sdp));
                    linearLayout.addView(flexboxLayout);
                    // The tag is overwritten on each pass, so it ends up holding the last title.
                    linearLayout.setTag(key.trim());
                }
            }
            container.addView(linearLayout);
            // Filtering runs right after layout so that pre-selected tiles and blocked values are
            // reflected before the callback fires.
            ArrayList products = filter(mProducts,attributeHashSet);
            checkChosenAnyAttributes(attributeHashSet, products);
            if(mFlterCompleted != null){
                mFlterCompleted.onCompleted(products,isChosenByUser, false);
            }
        }
    }

    /**
     * The siblings are reset first, which also clears their chosen flag, so each title allows at
     * most one choice. The whole attribute set is then filtered again, because a choice under one
     * title can block values under later titles.
     */
    private void checkAttributeState(final FlexboxLayout flexboxLayout,Attribute currentAttr,boolean isChosen) {
        unselectedAttributes(flexboxLayout,currentAttr);
        currentAttr.setChosen(!isChosen);
        if(currentAttr.isChosen()){
            setPressedBackground(currentAttr);
        }
        ArrayList<Product> products = filter(mProducts,attributeHashSet);
        checkChosenAnyAttributes(attributeHashSet,products);

        if(mFlterCompleted != null){
            mFlterCompleted.onCompleted(products,true, false);
        }
    }

    private void unselectedAttributes(final FlexboxLayout flexboxLayout, Attribute currentAttr) {
        for (int i  = 0; i< flexboxLayout.getChildCount(); i++) {
            Attribute attr = (Attribute)flexboxLayout.getChildAt(i);
            setUnpressedBg(attr);
        }
    }

    /**
     * Returns false as soon as any attribute is chosen, and true only when none is.
     */
    private boolean isChosenAnyAttributes(HashSet<Attribute> attributes) {
        for (Attribute attribute : attributes) {
            Log_d(LOG_TAG,"isChosenAnyAttributes"+attribute);
            if (attribute.isChosen()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears each product's list of visible descriptions before it is rebuilt, so entries from an
     * earlier filter pass do not pile up.
     */
    private void checkChosenAnyAttributes(HashSet<Attribute> attributes, ArrayList<Product> products) {
        // чистим список
        for (Product product : products) {
            product.getIsVisibleDescriptions().clear();
        }
        LinkedHashMap<String, HashSet<Attribute>> attrChosenMap = getAttributesHashMap(attributes);
        checkAttributesOnChoice(products, attrChosenMap);
    }

    /**
     * For each title with no chosen value, every filtered product with that title has the matching
     * description marked visible. Chosen tiles get the pressed background again.
     */
    private void checkAttributesOnChoice(ArrayList<Product> products, LinkedHashMap<String, HashSet<Attribute>> attributesChosenMap) {

        for (Map.Entry<String, HashSet<Attribute>> attrMap : attributesChosenMap.entrySet()) {
            String title = attrMap.getKey();
            boolean isChosenAll = true;
            for (Attribute attribute : attrMap.getValue()) {
                if (attribute.isChosen()) {
                    isChosenAll = false;
                    setPressedBackground(attribute);
                }
            }
            if(isChosenAll) {
                for (Product product : products) {
                    ArrayList<Description> descriptions = (ArrayList<Description>) product.getDescriptions();
                    for (Description description : descriptions) {
                        if (description.getTitle().equals(title)) {
                            product.setVisibleDescription(true);
                            product.getIsVisibleDescriptions().add(description);
                        }
                    }
                }
            }
        }
    }

    /**
     * Groups the tiles by description title. The map keeps the order in which titles first appear
     * in the set.
     */
    private LinkedHashMap<String, HashSet<Attribute>> getAttributesHashMap(HashSet<Attribute> attributes) {
        LinkedHashMap<String, HashSet<Attribute>> attrChosenMap = new LinkedHashMap<>();
        for (Attribute attribute : attributes) {
            String key = attribute.getDescription().getTitle();
            HashSet<Attribute> attrHashSet = null;
            if (attrChosenMap.containsKey(key)) {
                attrHashSet = attrChosenMap.get(key);
            } else {
                attrHashSet = new HashSet<>();
            }
            if (attrHashSet != null) {
                attrHashSet.add(attribute);
            }
            attrChosenMap.put(key, attrHashSet);
        }
        return attrChosenMap;
    }

    /**
     * Restores the idle look (white fill, 2 px stroke in the configured color, black text) and
     * also clears the chosen flag.
     */
    private void setUnpressedBg(Attribute attribute) {
        GradientDrawable grad = new GradientDrawable();
        int[] colors = new int[4];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.WHITE;
        }
        grad.setColors(colors);
        grad.setGradientType(GradientDrawable.RECTANGLE);
        grad.setShape(GradientDrawable.RECTANGLE);
        String color = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        grad.setStroke(2, Color.parseColor(color));
        attribute.setBackground(grad);
        attribute.setChosen(false);
        attribute.setTextColor(Color.BLACK);
    }
    /**
     * If isClock is true, the tile is drawn with the blocked color from the string resource and is
     * disabled. Otherwise a disabled tile is enabled again. Unlike the other overload, this one
     * leaves the chosen flag alone.
     */
    private void setUnpressedBg(Attribute attribute, boolean isClock) {
        GradientDrawable grad = new GradientDrawable();
        int[] colors = new int[4];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.WHITE;
        }
        grad.setColors(colors);
        String color = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        int parseColor = Color.parseColor(color);
        attribute.setTextColor(Color.BLACK);
        if(!isClock && !attribute.isEnabled()){
            attribute.setEnabled(true);
        }else if(isClock){
            String parseStr = mContext.getString(R.string.blockedAttributeColor);
            parseColor = Color.parseColor(parseStr);
            attribute.setTextColor(parseColor);
            attribute.setEnabled(false);
        }

        grad.setGradientType(GradientDrawable.RECTANGLE);//RECTANGLE
        grad.setShape(GradientDrawable.RECTANGLE);
        grad.setStroke(2, parseColor);
        attribute.setBackground(grad);
    }
    private void setPressedBackground(Attribute attribute) {
        // A solid color replaces the stroked gradient, so setUnpressedBg must build a new drawable
        // to undo it.
        attribute.setBackgroundColor(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getOnWhite()));
        attribute.setTextColor(Color.WHITE);
    }

    /**
     * Narrows products title by title. Tiles with the same title are all searched against the same
     * list, and a new title starts from the result of the earlier chosen tiles. Example:
     * P1{Size:S, Color:Red}, P2{Size:M, Color:Blue}, with S chosen. S matches [P1] and becomes the
     * result. M matches [P2] but is not chosen. Red is searched in [P1] and matches. Blue finds
     * nothing in [P1] and is blocked. The result is [P1]. If no tile is chosen, the passed list
     * itself is returned.
     */
    public ArrayList<Product> filter(ArrayList<Product> mProducts, LinkedHashSet<Attribute> attributesLinkedHashSet) {
        String buferTitle = null;
        ArrayList<Product> lastResultFilterProduct = mProducts;
        // attributes with the same title are matched against the result of the previous title groups
        ArrayList<Product> productsForSearch = mProducts;
        for (Attribute attr : attributesLinkedHashSet) {
            // Seeding with the first title puts the first group in the same-title branch, so it is
            // searched against all products.
            if(buferTitle == null){
                buferTitle =  attr.getDescription().getTitle();
            }
            ArrayList<Product> filterProduct = new ArrayList<>();
            ArrayList<Product> nextProductsForSearch;
            if(attr.getDescription().getTitle().equals(buferTitle)){
                nextProductsForSearch = productsForSearch;
            }else{
                // Keeps a copy of the narrowed list so the remaining tiles of this new title
                // search that same list, even if this tile replaces lastResultFilterProduct.
                nextProductsForSearch = new ArrayList(lastResultFilterProduct);
                productsForSearch = lastResultFilterProduct;
            }
            for (Product product : productsForSearch) {
                for (Description description : product.getDescriptions()) {
                    // Matching relies on Description.equals against the tile's title and value
                    // description.
                    if(description.equals(attr.getDescription())){
                        filterProduct.add(product);
                        break;
                    }
                }
            }
            // A value that no product in the current search list has is blocked. A blocked tile is
            // also unchosen, so its empty result never becomes the filter result.
            boolean isClock = filterProduct.size() == 0;
            if(!attr.isChosen() || isClock){
                attr.setChosen(false);
                setUnpressedBg(attr, isClock);
            }

            buferTitle = attr.getDescription().getTitle();
            if(attr.isChosen()){
                lastResultFilterProduct = filterProduct;
            }
            productsForSearch = nextProductsForSearch;
        }
        return lastResultFilterProduct;
    }

    /**
     * The parameter w sets the tile's fixed width. The tile's Description carries the raw title
     * and value that filter compares against products.
     */
    private TextView createAttribute(String title, String value, int w) {
        LinearLayout.LayoutParams variantLp = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
        variantLp.gravity = Gravity.CENTER_HORIZONTAL;
        Attribute attribute = new Attribute(mContext);
        Description description = new Description();

        description.setTitle(title);
        String attrStrRes = Settings.getLocalization().getStore().getAttribute();
        title = !TextUtils.isEmpty(attrStrRes) ? attrStrRes.replace("$attribute", title) : title;
        description.setValue(value);
        attribute.setDescription(description);
        attribute.setLayoutParams(variantLp);

        GradientDrawable grad = new GradientDrawable();
        int[] colors = new int[4];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.WHITE;
        }
        grad.setColors(colors);
        grad.setGradientType(GradientDrawable.RECTANGLE);//RECTANGLE
        grad.setShape(GradientDrawable.RECTANGLE);
        String color = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        grad.setStroke(2, Color.parseColor(color));

        attribute.setBackground(grad);
        int minVIew = mContext.getResources().getDimensionPixelSize(R.dimen._4sdp);
        attribute.setPadding(0, minVIew, 0, minVIew);
        attribute.setTextColor(Color.BLACK);
        attribute.setText(value);
        attribute.setTextAlignment( View.TEXT_ALIGNMENT_CENTER);
        attribute.setTextSize(Objects.requireNonNull(mContext).getResources().getDimensionPixelSize(R.dimen._4ssp));
        attribute.setGravity(Gravity.CENTER_VERTICAL);
        return attribute;
    }

    /**
     * Returns how many tiles fit on one row, based on the widest value plus 16 px spacing, with a
     * minimum of 1. Example: maxWidth 600 and a widest value of 84 give 100 per tile and 6 per
     * row. With 8 values that means 2 rows, and since 8 % 6 = 2 ≤ 3 and 8 % 2 = 0, the result is
     * 4, giving two even rows.
     */
    private int getCollumnsCount(String[] array, int maxWidth) {
        // Text is measured with the paint of a freshly built title TextView, so widths follow that
        // view's text size.
        Paint paint = createAttrNameTextView("any").getPaint();
        int stringsCount = array.length;
        float longestStringWidth = 0;
        float columnWidthIncludeInterval = 0;
        float stringWidth = 0;
        for (String string : array) {
            stringWidth = paint.measureText(string);
            if (stringWidth > longestStringWidth) {
                longestStringWidth = stringWidth;
            }
        }
        float offset = 16f;
        columnWidthIncludeInterval = longestStringWidth + offset;
        int floor = Math.max(1, (int) Math.floor(maxWidth / columnWidthIncludeInterval));
        int columns = (int) Math.ceil((double) stringsCount / floor);

        if (floor > 2) {
            // When the last row would be half full or less, the tiles are spread more evenly.
            // Example: 7 values with 6 per row gives 7 % 2 ≠ 0, so the result is 5.
            if ((stringsCount % floor) <= (floor / 2)) {
                if (stringsCount % columns == 0) {
                    floor = stringsCount / columns;
                } else {
                    floor = floor - 1;
                }
            }
        }
        // If everything fits on one row, the row holds exactly as many tiles as there are values.
        // For example, 4 values give 4 tiles of 150 px on a 600 px row.
        if (columns == 1) {
            floor = stringsCount;
        }

        return floor;
    }

    /**
     * Only two-pane mode produces a layout: a wrapping row that is _300sdp wide when
     * isMediuminimumWidth is set, or _160sdp otherwise. Otherwise it returns null.
     */
    private FlexboxLayout createFlexboxLayout(boolean isMediuminimumWidth, boolean isTwoPane) {
        LinearLayout.LayoutParams flexboxParams = null;
        FlexboxLayout flexboxLayout = null;
        int witdth = 0;
        if (isTwoPane) {
            int maxWidthTabletMin = isMediuminimumWidth ?
                    mContext.getResources().getDimensionPixelSize(R.dimen._300sdp)
                    : mContext.getResources().getDimensionPixelSize(R.dimen._160sdp);
            witdth = maxWidthTabletMin;
            flexboxParams = new LinearLayout.LayoutParams(witdth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            flexboxParams.setMargins(0, 0, 0, 0);

            flexboxLayout = new FlexboxLayout(mContext);
            flexboxLayout.setLayoutParams(flexboxParams);
            flexboxLayout.setFlexDirection(FlexDirection.ROW);
            flexboxLayout.setFlexWrap(FlexWrap.WRAP);
            flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        }
        return flexboxLayout;
    }
    /**
     * A vertical container that holds every title label and tile row, with an 8sdp margin on each
     * side.
     */
    private LinearLayout createLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        if(mContext != null) {
            llParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen._8sdp),
                    mContext.getResources().getDimensionPixelSize(R.dimen._8sdp),
                    mContext.getResources().getDimensionPixelSize(R.dimen._8sdp),
                    mContext.getResources().getDimensionPixelSize(R.dimen._8sdp)
            );
        }
        linearLayout.setLayoutParams(llParams);
        return linearLayout;
    }

    private TextView createAttrNameTextView(String title) {
        LinearLayout.LayoutParams attrViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        attrViewParams.setMargins(0, 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen._4sdp));
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(attrViewParams);
        textView.setText(title);
        textView.setTextSize(Objects.requireNonNull(mContext.getResources().getDimensionPixelSize(R.dimen._4ssp)));
        return textView;
    }

    /**
     * The tag argument is ignored; LOG_TAG is used both as the tag and as the message prefix.
     */
    private void Log_d(String tag, String message){
        LogMy.d(LOG_TAG,  LOG_TAG+" "+message);
    }

}
