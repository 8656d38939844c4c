/*
 * Renders one row of the shopping cart and fills it from a ShoppingCartItem. init inflates the row
 * layout into this view, caches its thumbnail, price, description and button views, and builds the
 * image-error callback. setShoppingCartItem then finds the VirtualShoppingCart in Settings whose
 * response id matches the item and works on a detached copy of it. It chooses a thumbnail from the
 * cart type and file count, and for photo carts passes the first print to loadImage. The
 * PhotoLoader callback from that load places up to two stacked extra images through
 * setMultipleImagesForCart, using the printsCount that setShoppingCartItem stored.
 */
package demo.pixlpark.ru.ui.fragments.shopping_cart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SizeHelper;
import demo.pixlpark.mylibrary.models.docs_photos.photo.PhotoEditorSettings;
import demo.pixlpark.mylibrary.models.docs_photos.photo.Print;
import demo.pixlpark.mylibrary.models.shoppingCart.PreviewCallback;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartItem;
import demo.pixlpark.mylibrary.models.shoppingCart.VirtualShoppingCart;
import demo.pixlpark.mylibrary.photoUtils.PhotoErrorLoadStatus;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;

import java.io.File;

public class ShoppingCartItemView extends LinearLayout {

    /**
     * Each constructor stores the context and runs init, so the child views exist right after
     * construction whether the row is built in code or inflated from XML.
     */
    public ShoppingCartItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShoppingCartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShoppingCartItemView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private final String LOG_TAG = getClass().getSimpleName();


    public ImageView cartPhotoimageView;
    public ImageView secondImage;
    public ImageView thirdImage;

    private TextView textViewCost;
    private TextView textMainCost;
    private TextView textViewDescription;
    /**
     * Number of prints in the last matched photo cart. The preview callback reads it after the
     * image loads to decide how many stacked images to show. It keeps its old value when no cart
     * matches or the cart is not a photo cart.
     */
    public int printsCount = 0;
    public ImageButton imageButtonEdit;
    public ImageButton imageButtonInfo;
    public View imageButtonDelete1;

    /**
     * Handed to PhotoLoader together with each load. On failure it shows the placeholder and hides
     * both stacked images, so a broken photo never leaves stale copies behind it.
     */
    private PhotoErrorLoadStatus photoErrorLoadStatus;
    private View view;
    private final Context context;

    /**
     * The layout is inflated with attachToRoot true, so its children belong directly to this
     * LinearLayout; the findViewById calls below rely on that.
     */
    private void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.shopping_cart_item, this, true);

        cartPhotoimageView = (ImageView) findViewById(R.id.cartPhotoimageView);
        secondImage = (ImageView) findViewById(R.id.secondStubImage);
        thirdImage = (ImageView) findViewById(R.id.thirdStubImage);

        textMainCost = (TextView) findViewById(R.id.textViewMainCost);
        // Sizes are given in raw pixels from SizeHelper.getY, so the user's sp font scaling has no
        // effect on these texts.
        textMainCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(20));

        textViewCost = (TextView) findViewById(R.id.textViewCost);
        textViewCost.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(14));

        textViewDescription = (TextView) findViewById(R.id.textViewDescription);
        textViewDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(14));

        imageButtonEdit = (ImageButton) findViewById(R.id.imageButtonEdit);
        // Color.parseColor throws IllegalArgumentException if the configured colour string is not
        // in a form it accepts.
        imageButtonEdit.getDrawable()
                .setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
        imageButtonInfo = (ImageButton) findViewById(R.id.imageButtonInfo);
        imageButtonInfo.getDrawable()
                .setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));

        imageButtonDelete1 = findViewById(R.id.imageButtonDelete);


        photoErrorLoadStatus = () -> {
            cartPhotoimageView.setBackground(null);
            cartPhotoimageView.setImageResource(R.drawable.image_placeholder);
            secondImage.setVisibility(View.GONE);
            thirdImage.setVisibility(View.GONE);
            cartPhotoimageView.setVisibility(View.VISIBLE);
        };

    }

    /**
     * Every virtual cart whose response id equals the item id is applied in list order, and each
     * match overwrites the thumbnail and cost visibility. With no match the thumbnail and cost
     * visibility stay as earlier set, but the selection styling and texts below are still applied.
     */
    public void setShoppingCartItem(ShoppingCartItem shoppingCartItem, final boolean isSelected) {

        for (int i = 0; i < Settings.getInstance().getVirtualShoppingCartList().size(); i++)
            if (shoppingCartItem.getId() == Settings.getInstance().getVirtualShoppingCartList().get
                    (i).getResponseId()) {

                // Serialising to JSON and reading it back builds new objects, so nothing done
                // through the copy reaches the list held by Settings.
                Gson sharedGson = new Gson();

                VirtualShoppingCart clonedVirtualShoppingCart = sharedGson.fromJson(sharedGson.toJson
                        (Settings.getInstance()
                                .getVirtualShoppingCartList()
                                .get(i)), VirtualShoppingCart
                        .class);

                VirtualShoppingCart virtualShoppingCart =
                        new VirtualShoppingCart(clonedVirtualShoppingCart);


                // The cost line is shown by default; the branches below and the zero-price check
                // can hide it again.
                textViewCost.setVisibility(VISIBLE);

                // 1001: photo print cart
                if (virtualShoppingCart.getType() == MyConsts.PHOTO_TYPE) {
                    printsCount = virtualShoppingCart.getPrints().size();

                    // A photo cart with no prints gets the fields-only image, and its cost line is
                    // hidden.
                    if (printsCount > 0) {
                        Print print = virtualShoppingCart.getPrints().get(0);

                        if (print != null) {
                            loadImage(print, isSelected, true, virtualShoppingCart.getProduct()
                                    .getPhotoEditorSettings());
                        }

                    } else {
                        PhotoLoader.loadUriResImage(context, R.drawable.shoppingcart_only_fields, cartPhotoimageView, R.drawable.shopping_cart_unknown_cart);
                        textViewCost.setVisibility(GONE);
                    }
                } else {

                    // Non-photo carts pick the image by file count. Zero files shows the
                    // fields-only image, more than one shows the many-types image, and exactly one
                    // shows the document image.
                    if(virtualShoppingCart.getFiles().size() == 0) {

                        PhotoLoader.loadUriResImage(context, R.drawable.shoppingcart_only_fields, cartPhotoimageView, R.drawable.shopping_cart_unknown_cart);
                        Integer minFiles = virtualShoppingCart.getProduct().getCustomEditorSettings().getMinFilesCount();
                        // The null check comes first, because comparing a null Integer with 0
                        // would unbox it and throw. The cost line stays visible only when the
                        // minimum file count is explicitly 0.
                        if (minFiles != null && minFiles == 0) {
                            textViewCost.setVisibility(VISIBLE);
                        } else {
                            textViewCost.setVisibility(View.GONE);
                        }

                    } else if( virtualShoppingCart.getFiles().size() > 1 ) {

                        PhotoLoader.loadUriResImage(context, R.drawable.shopping_cart_many_types, cartPhotoimageView, R.drawable.shopping_cart_unknown_cart);
                    } else {

                        PhotoLoader.loadUriResImage(context, R.drawable.shopping_cart_doc_type, cartPhotoimageView, R.drawable.shopping_cart_unknown_cart);
                    }

                    cartPhotoimageView.setBackground(null);

                }

                // This check runs after the type branches, so a zero price hides the cost line
                // whatever they decided.
                if (Prices.isZeroPrice(shoppingCartItem.getItemPrice())) {
                    textViewCost.setVisibility(GONE);
                }

            }

        // An unselected item never starts a photo load, because loadImage needs isSelected. It
        // shows the unknown-cart image and greys out both buttons.
        if (!isSelected) {
            cartPhotoimageView.setBackground(null);
            cartPhotoimageView.setImageResource(R.drawable.shopping_cart_unknown_cart);
            imageButtonEdit.setImageResource(R.drawable.ic_edit_disabled_24dp);
            imageButtonEdit.getDrawable().setTint(Color.LTGRAY);
            imageButtonEdit.invalidate();

            imageButtonInfo.setImageResource(R.drawable.shopping_cart_icons_info_96);
            imageButtonInfo.getDrawable().setTint(Color.LTGRAY);
            imageButtonInfo.invalidate();

        } else {
            imageButtonEdit.setImageResource(R.drawable.ic_edit_black_24dp);
            imageButtonEdit.getDrawable()
                    .setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getOnWhite()));
            imageButtonInfo.getDrawable()
                    .setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
        }

        // The buttons are disabled as well as greyed, so an unselected row ignores taps on edit
        // and info.
        imageButtonEdit.setEnabled(isSelected);
        imageButtonInfo.setEnabled(isSelected);

        // Example: item price " 250 ", quantity 3 and suffix "pcs" give "250 x 3 pcs".
        String textViewCostText = shoppingCartItem.getItemPrice().trim() +
                " x " + shoppingCartItem.getQuantity() + " " +
                Settings.getLocalization().getPhotoEditor().getCountSuffix().trim();

        Log_d(LOG_TAG, "setShoppingCartItem " + textViewCostText);
        Log_d(LOG_TAG, "setShoppingCartItem textViewCost" + textViewCost.getVisibility());
        textViewCost.setText(textViewCostText);

        textViewDescription.setText(shoppingCartItem.getTitle());
        textMainCost.setText(shoppingCartItem.getPrice().trim());
    }

    /**
     * The photo load starts only when the print has a URI and the row is selectable; otherwise the
     * unknown-cart image is shown. If the file path is null, nothing is loaded and the image view
     * keeps its current content.
     */
    private void loadImage(Print print, boolean isSelectable, boolean isDownscale, PhotoEditorSettings photoEditorSettings) {

        if ((print.getUri() != null) && (isSelectable)) {

            String filePath = print.getFilePath();
            PhotoLoader photo = new PhotoLoader();

            float f;
            // Orientation comes from the print while auto-rotate is on, and from the editor
            // settings when it is off. A vertical preview gets 0.22 of the display width, any
            // other 0.33; on a 1080 px display that is 237.6 or 356.4.
            if (print.isVertical() && !photoEditorSettings.getDisableAutoRotate() || photoEditorSettings.getDisableAutoRotate() && photoEditorSettings.isVertical())
                f = 0.22f * Lib0.displayWidth;
            else
                f = 0.33f * Lib0.displayWidth;

            // PhotoLoader reports the bounds of the drawn preview. The stacked images are placed
            // at those same bounds, with the width and height truncated to int.
            PreviewCallback callback = (isUseImageCaching, _left, top, _right, _bottom, _width, _height, imagePreviewBitmap) -> {
                setMultipleImagesForCart(_left, top, _right, _bottom, (int) _width, (int) _height);
            };

            if (filePath != null) {
                photo.loadImage(context, new File(filePath), print, cartPhotoimageView, f, photoEditorSettings, callback, photoErrorLoadStatus);
            }

        } else {

            cartPhotoimageView.setImageResource(R.drawable.shopping_cart_unknown_cart);
        }
        invalidate();
        requestLayout();
    }

    /**
     * With 2 prints only the second image is shown, and with 3 or more both are, each at the main
     * preview's rectangle.
     */
    private void setMultipleImagesForCart(int left, int top, int right, int bottom, int width, int height) {

        if (printsCount > 1)
            setPositionFor(secondImage, left, top, right, bottom, width, height);

        if (printsCount > 2)
            setPositionFor(thirdImage, left, top, right, bottom, width, height);

    }

    /**
     * The layout-param size persists across layouts, while the frame set by setLeft through
     * setBottom holds until the parent lays this view out again. Elevation 2 draws the image above
     * siblings at zero elevation.
     */
    public void setPositionFor(ImageView imageView, int left, int top, int right, int bottom, int width,
                               int height) {
        imageView.setVisibility(View.VISIBLE);
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.setLeft(left);
        imageView.setTop(top);
        imageView.setRight(right);
        imageView.setBottom(bottom);
        imageView.setElevation(2);

        imageView.invalidate();
        imageView.requestLayout();
        imageView.setAdjustViewBounds(true);
    }

    /**
     * The message goes to LogMy under LOG_TAG, with LOG_TAG also repeated at its start.
     */
    public void Log_d(String tag, String text) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + text);
    }
}
