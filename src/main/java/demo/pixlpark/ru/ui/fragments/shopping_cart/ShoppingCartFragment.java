/*
 * Fetches the user's shopping cart from the server and shows it as a list, with totals, discount,
 * tax and an order button; the user can delete items or open an item's files for editing. onResume
 * and pull-to-refresh call getShoppingCart, which caches the price fields in the shared Settings
 * singleton, replaces the item list, updates the totals and the order button, then rebuilds the
 * adapter in showList. Each row is matched by response id to a VirtualShoppingCart kept in
 * Settings. Matched rows can be edited and inspected; unmatched rows get a placeholder entry added
 * to that list. Deleting asks for confirmation, removes the item on the server and locally, then
 * fetches again, and onPause merges the shown items into Settings and saves it through
 * SettingsKeeper.
 */
package demo.pixlpark.ru.ui.fragments.shopping_cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.BottomOffsetDecoration;
import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SizeHelper;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.products.Description;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCarItemstList;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartItem;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse;
import demo.pixlpark.mylibrary.models.shoppingCart.VirtualShoppingCart;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.ShoppingCarAPIService;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import retrofit2.Response;

/**
 * Views are bound once in onCreateView and filled again each time a cart fetch succeeds.
 */
public class ShoppingCartFragment extends BaseFragment {

    /**
     * Holds the runtime simple class name; Log_d and Log_i use it both as the log tag and as a
     * message prefix.
     */
    private String LOG_TAG = getClass().getSimpleName();

    private Context context;
    private View view;

    /**
     * Bundle key under which newInstance stores the column count.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";


    private RecyclerView recyclerView;
    private ShoppingCartAdapter adapter;

    private TextView textViewРазмерФото1;
    private LinearLayout summaryLayout;
    private TextView textViewSumoTotal;

    private GridLayoutManager gridLayoutManager;

    private LinearLayoutManager linearLayoutManager;
    Button formOrderButton;
    private ColorStateList normalTextColors;
    private TextView tax;
    /**
     * Holds the items of the latest server response; adapter positions index into it, and each
     * successful fetch replaces its contents.
     */
    private ShoppingCarItemstList shoppingCarItemstList = new ShoppingCarItemstList();
    private TextView emptyCart;
    private SwipeRefreshLayout swipeRefresh;


    private TextView discountLabel;
    private TextView textViewDiscount;
    private FrameLayout taxGroup;
    private TextView taxtLabel;
    /**
     * A snapshot copy of the Settings list, taken after each fetch; row binding reads the Settings
     * list directly, not this copy.
     */
    private ArrayList<VirtualShoppingCart> virtualShoppingCartList = new ArrayList<>();


    /**
     * Puts only the column count into the arguments Bundle.
     */
    public static ShoppingCartFragment newInstance(int columnCount, FragmentManager fragmentManager) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached in onCreate so it is set before onCreateView and initRecycler run; the dialogs
        // and API services use it too.
        context = getContext();
        // fragmentId comes from BaseFragment and marks this fragment as the cart screen.
        fragmentId = MyConsts.SHOPPING_CART_FRAGMENT;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initRecycler finds the RecyclerView through it, so it must be
        // assigned before initRecycler is called.
        view = inflater.inflate(R.layout.shopping_cart_fragment, container, false);

        Context context = view.getContext();
        swipeRefresh = view.findViewById(R.id.swipeRefreshCart);
        // Pull-to-refresh runs the same fetch as onResume; hideLoaders stops the spinner on
        // success, on error and on failure.
        swipeRefresh.setOnRefreshListener(() -> getShoppingCart());


        initRecycler();
        Button buttonDeleteALL = (Button) view.findViewById(R.id.buttonУбратьВсе);
        formOrderButton = (Button) view.findViewById(R.id.buttonОформить);
        // The original text colours are saved so setEnabledState can restore them after
        // setDisabledState has turned the text black.
        normalTextColors = formOrderButton.getTextColors();
        formOrderButton.setText(Settings.getLocalization().getCart().getOkButton());

        String filledColor = Settings.getInstance().getConfiguration().getColors().getFilled();
        // The configured filled colour is a hex string; Color.parseColor throws
        // IllegalArgumentException if it is malformed.
        formOrderButton.getBackground().setTint(Color.parseColor(filledColor));
        formOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current item count in Settings before handing off to the
                // order-forming screen.
                Settings.getInstance().setShoppingCartSize(shoppingCarItemstList.size());

                runOrderFormingFragment();
            }
        });


        emptyCart = view.findViewById(R.id.emptyCart);
        String stringEmptyCart = Settings.getLocalization().getCart().getEmptyLabel();
        String store = Settings.getLocalization().getBottom().getStore();
        // Replaces the "$store" placeholder with the localized store tab name; for example, "Open
        // $store" with store "Shop" becomes "Open Shop".
        stringEmptyCart = stringEmptyCart.replace("$store", store);
        emptyCart.setText(stringEmptyCart);

        ImageView imageViewBack = (ImageView) view.findViewById(R.id.imageViewBack);
        // Both sides use SizeHelper.getY(30), so the back icon stays square and both axes scale by
        // the same factor.
        imageViewBack.getLayoutParams().height = SizeHelper.getY(30);
        imageViewBack.getLayoutParams().width = SizeHelper.getY(30);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) imageViewBack.getLayoutParams();
        // The left margin is computed from the float 20/3 rather than an integer, so the fraction
        // is not lost before scaling.
        p.setMargins(SizeHelper.getY(20f / 3f), 0, 0, 0);
        imageViewBack.setLayoutParams(p);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        FrameLayout flTop = view.findViewById(R.id.flTop);
        // The height is a raw pixel value, and the view is then hidden with GONE, so it takes no
        // layout space.
        flTop.getLayoutParams().height = 180;
        flTop.setVisibility(View.GONE);


        textViewРазмерФото1 = (TextView) view.findViewById(R.id.textViewРазмерФото);
        textViewРазмерФото1.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(30));

        summaryLayout = (LinearLayout) view.findViewById(R.id.ll4);
        GradientDrawable gradien2 = (GradientDrawable) summaryLayout.getBackground();
        // Draws a 2 px outline in the filled colour; the cast needs the layout's background to be
        // a GradientDrawable, otherwise it throws ClassCastException.
        gradien2.setStroke(2, Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));

        TextView sumStatic = (TextView) view.findViewById(R.id.textViewИтогоТекст);
        sumStatic.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18));
        sumStatic.setText(Settings.getLocalization().getCart().getTotal());

        textViewSumoTotal = (TextView) view.findViewById(R.id.textViewИтого);
        textViewSumoTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18));

        discountLabel = (TextView) view.findViewById(R.id.textViewСкидкаТекст);
        discountLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18));
        discountLabel.setText(Settings.getLocalization().getCart().getDiscount());

        textViewDiscount = (TextView) view.findViewById(R.id.textViewСкидка);
        textViewDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18));

        taxGroup = (FrameLayout) view.findViewById(R.id.taxGroup);
        taxtLabel = view.findViewById(R.id.taxtLabel);
        taxtLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18));
        String localizationTax = Settings.getLocalization().getCommon().getTaxPrice();
        // If the localization has no tax string, the label keeps the text from the layout.
        if (localizationTax != null)
            taxtLabel.setText(localizationTax);

        tax = (TextView) view.findViewById(R.id.tax);
        tax.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18));

        return view;
    }

    private void initRecycler() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView1);

        // Tells RecyclerView that adapter content changes do not change the RecyclerView's own
        // size.
        recyclerView.setHasFixedSize(true);

        // используем linear layout manager
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);


        // используем grid layout manager
        gridLayoutManager = new GridLayoutManager(context, 1);
        // This one-column grid manager replaces the linear manager set just above, so the list
        // lays out as a single column grid and the stackFromEnd setting no longer applies.
        recyclerView.setLayoutManager(gridLayoutManager);

        // The decoration gets 24 * 19F = 456, cast to int.
        BottomOffsetDecoration bottomOffsetDecoration = new BottomOffsetDecoration((int) (24 * 19F));
        recyclerView.addItemDecoration(bottomOffsetDecoration);
    }


    /**
     * Builds one "Title: Value" line for each product description. Two descriptions Size/10x15 and
     * Paper/Glossy give "Size: 10x15\nPaper: Glossy". The info button is its sole caller, and that
     * button is disabled when no stored cart entry matched.
     */
    private void showAttributesDialog(VirtualShoppingCart virtualShoppingCart) {
        String mess = "";
        for (int i = 0; i < virtualShoppingCart.getProduct().getDescriptions().size(); i++) {
            // The newline goes before every entry except the first, so the message has no trailing
            // newline.
            if (i > 0)
                mess += "\n";
            Description description = virtualShoppingCart.getProduct().getDescriptions().get(i);
            mess += description.getTitle() + ": " + description.getValue();
        }


        String buttonOk = Dialoger.OK_BUTTON;

        // Falls back to the app's string resource when Dialoger's OK label is null or empty.
        if (TextUtils.isEmpty(buttonOk))
            buttonOk = getString(R.string.okBtnString);
        Dialoger.show(getActivity(),
                virtualShoppingCart.getProduct().getTitle(),
                mess,
                buttonOk, null, true, null);

    }

    /**
     * Scans the Settings list for the first non-null entry whose response id equals orderId. It
     * returns a copy of that entry, or null when the list is null or nothing matches. It logs the
     * whole list as pretty JSON on each call, which happens once per bound row.
     */
    private VirtualShoppingCart getVirtualShoppingCartByOrderId(int orderId) {
        Log_d(LOG_TAG, " getVirtualShoppingCartByOrderId " +       new GsonBuilder().setPrettyPrinting().create().
            toJson(Settings.getInstance().getVirtualShoppingCartList()));
        if (Settings.getInstance().getVirtualShoppingCartList() == null)
            return null;
        for (VirtualShoppingCart v : Settings.getInstance().getVirtualShoppingCartList()) {
            if (v == null)
                continue;
            if (orderId == v.getResponseId()) {
                Gson gson =   new Gson();
                // The JSON round trip gives a separate object, so changes made through a row do
                // not reach the stored entry; only fields that Gson serializes are carried over.
                return gson.fromJson(gson.toJson(v), VirtualShoppingCart.class); //deep copy
            }
        }
        return null;
    }

    /**
     * Builds a new adapter on each call, sized to the current item count, and replaces the old one
     * on the RecyclerView.
     */
    private void showList() {
        makeVisibiltyToShoppingCartBtn();
        adapter = new ShoppingCartAdapter(shoppingCarItemstList.size(), R.layout.shopping_cart_item_list_view) {

            @Override
            protected void populateViewHolder(ViewHolder viewHolder, final Object model, final int position) {
                // position indexes shoppingCarItemstList; model is the row view the adapter
                // supplies, cast to ShoppingCartItemView.
                final ShoppingCartItem shoppingCartItem = shoppingCarItemstList.get(position);
                ShoppingCartItemView shoppingCartItemView = (ShoppingCartItemView) model;
                // The server item id is unboxed from Integer and matched against each stored
                // entry's response id.
                VirtualShoppingCart virtualShoppingCart = getVirtualShoppingCartByOrderId(shoppingCartItem.getId());
                boolean isAvailable = isShoppingCartAvailable(virtualShoppingCart);
                // The merge flag is set on the list item itself, true exactly when no stored entry
                // matched.
                shoppingCarItemstList.get(position).setMerge(!isAvailable);
                shoppingCartItemView.setShoppingCartItem(shoppingCartItem, isAvailable);


                if (isAvailable)
                    shoppingCartItemView.cartPhotoimageView.setOnClickListener(view -> showShoppingCartFiles(shoppingCartItem, virtualShoppingCart));
                else {
                    shoppingCartItemView.cartPhotoimageView.setOnClickListener(view -> showFileIsNotExitDialog());
                    // For an item with no stored entry, a placeholder built from the server item,
                    // with response id -1, is appended to the shared list in Settings unless an
                    // identical placeholder is already stored.
                    VirtualShoppingCart temp = new VirtualShoppingCart(shoppingCartItem.getMaterialId());
                    temp.setResponseId(-1);
                    temp.setPrice(shoppingCartItem.getPrice());
                    temp.setQuantity(shoppingCartItem.getQuantity());
                    temp.setTitle(shoppingCartItem.getTitle());
                    if (!containsVirtualShoppingCart(temp))
                        Settings.getInstance().getVirtualShoppingCartList().add(temp);
                }


                // Disabled views take no clicks, so the edit and info listeners, which capture a
                // virtualShoppingCart that may be null, run only for matched rows.
                shoppingCartItemView.imageButtonEdit.setEnabled(isAvailable);
                shoppingCartItemView.imageButtonEdit
                    .setOnClickListener(view -> showShoppingCartFiles(shoppingCartItem, virtualShoppingCart));

                shoppingCartItemView.imageButtonInfo.setEnabled(isAvailable);
                shoppingCartItemView.imageButtonInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAttributesDialog(virtualShoppingCart);
                    }
                });


                shoppingCartItemView.imageButtonDelete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time is passed along, but removal works
                        // from the item's id.
                        showDeletingDialog(shoppingCartItem, position);
                    }
                });


            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Two entries count as equal when their Gson JSON strings are identical, so every serialized
     * field must match; null entries are skipped.
     */
    private boolean containsVirtualShoppingCart(VirtualShoppingCart cart) {
        Gson gson = new Gson();
        String json = gson.toJson(cart);
        for (VirtualShoppingCart v : Settings.getInstance().getVirtualShoppingCartList()) {
            if (v != null && json.equals(gson.toJson(v)))
                return true;
        }
        return false;
    }

    /**
     * Shows the localized not-found title and message; the OK callback is empty, so closing the
     * dialog is its only effect.
     */
    private void showFileIsNotExitDialog() {
        Dialoger.show(context,
                Settings.getLocalization().getCart().getDialog().getNotFoundTitle(),
                Settings.getLocalization().getCart().getDialog().getNotFoundMessage(),
                Settings.getLocalization().getErrors().getOkButton(), null, true, new OkClickListener() {
                    @Override
                    public void clickOK() {

                    }
                });
    }

    /**
     * Sets static editing state on Lib0 (step, material id, cart item id) and the temp product id
     * in Settings. It then opens the document screen or the photo screen, chosen by the stored
     * entry's type, and saves Settings. virtualShoppingCart must be non-null because getType is
     * called on it.
     */
    private void showShoppingCartFiles(ShoppingCartItem shoppingCartItem, VirtualShoppingCart virtualShoppingCart) {
        Lib0.step = MyConsts.SHOPPING_CART_EDITING_STEP;
        Lib0.itemMaterialId = shoppingCartItem.getMaterialId();
        Lib0.shoppingCartItemId = shoppingCartItem.getId();
        Settings.getInstance().getProductTmp().setId(shoppingCartItem.getMaterialId());


        if (virtualShoppingCart.getType() == MyConsts.DOCUMENT_TYPE) {
            runDocumentFrag();
        } else {
            runPhotoFrag();
        }


        // Saving after the navigation call persists the editing state set at the top of this
        // method.
        SettingsKeeper.save(getContext());
    }

    /**
     * Reads the cleared-inputs flag in Settings only when the cart has items and the user is
     * signed in.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void makeVisibiltyToShoppingCartBtn() {
        if (shoppingCarItemstList.size() > 0) {
            if (Settings.getInstance().isSigned()) {
                if (!Settings.getInstance().isClearOrderFormingInputs()) {
                    Settings.getInstance().setClearOrderFormingInputs(false);
                }
            }
        }
    }

    /**
     * Reads from Settings, not from the parameter, and prefers the Prices object. Without it,
     * price and discount are shown only when both strings are non-null. The tax row is visible
     * only when a tax string exists. getShoppingCart writes only non-null response fields to
     * Settings, so a field missing from a later response keeps its earlier value here.
     */
    private void showCartPriceData(ShoppingCartResponse shoppingCartResponse) {


        Prices prices = Settings.getInstance().getPrices();
        String price = Settings.getInstance().getPrice();
        String discount = Settings.getInstance().getDiscount();

        if (prices != null) {
            textViewDiscount.setText(prices.getDiscountPrice());
            textViewSumoTotal.setText(prices.getTotalPrice());
            String taxPrice = prices.getTaxPrice();
            if (taxPrice != null) {
                taxGroup.setVisibility(View.VISIBLE);
                tax.setText(taxPrice);
            } else
                taxGroup.setVisibility(View.GONE);
        } else {
            if (price != null && discount != null) {
                textViewDiscount.setText(discount);
                textViewSumoTotal.setText(price);

                String taxPrice = Settings.getInstance().getTaxPrice();
                if (taxPrice != null) {
                    taxGroup.setVisibility(View.VISIBLE);
                    tax.setText(taxPrice);
                } else
                    taxGroup.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the editing step that showShoppingCartFiles set before this screen was left.
        Lib0.step = MyConsts.STEP_IS_NOT_DEFINED;

        bottomMenuVisible(true);
        appBarLayoutVisible(true);

        getActivity().invalidateOptionsMenu();

        // The OK-button label is passed with three trailing spaces as part of the text.
        setToolbarTitle(Settings.getLocalization().getCart().getTitle(), true, false, Settings.getLocalization().getCart().getOkButton() + "   ", false);

        selectBottomMenu(2, 1);

        // The loader is shown before the fetch starts; every callback of getShoppingCart hides it
        // through hideLoaders.
        showLoader(true);

        // Fetching on every resume reloads the cart after the user returns from the editing
        // screens.
        getShoppingCart();

        // показ и скрытие корзины

        setMenuItem(true);

    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {


        // nextAnim is 0 when the transaction has no animation resource, so the call is passed to
        // super; otherwise the resource is loaded and gets a listener with empty callbacks.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return animation;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same tint is applied here and again in onStart.
        setBackGrounds(R.drawable.shopping_cart_edit_btn_icon);


    }

    /**
     * Wraps the drawable with DrawableCompat so the tint also applies on older API levels, then
     * tints it with the configured filled colour.
     */
    private void setBackGrounds(int resource) {
        Drawable rel_icon = AppCompatResources.getDrawable(context, resource);
        rel_icon = DrawableCompat.wrap(rel_icon);
        DrawableCompat.setTint(rel_icon, Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
    }

    @Override
    public void onStart() {
        super.onStart();

        setBackGrounds(R.drawable.shopping_cart_edit_btn_icon);

    }

    /**
     * On success the steps run in this order. Prices are cached in Settings, the items are
     * replaced, the virtual list is copied, and the totals and order button are updated. Then the
     * empty state is chosen and the list is rebuilt. showCartPriceData reads Settings and showList
     * reads the item list, so both must come after the writes above them.
     */
    private void getShoppingCart() {
        ShoppingCarAPIService shoppingCarAPIService = new ShoppingCarAPIService(context);
        shoppingCarAPIService.getShoppingCart(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                hideLoaders();
                // If the body is null, the next call throws NullPointerException.
                ShoppingCartResponse shoppingCartResponse = (ShoppingCartResponse) response.body();


                if (shoppingCartResponse.getPrices() != null) {
                    Settings.getInstance().setPrices(shoppingCartResponse.getPrices());

                }

                if (shoppingCartResponse.getDiscountPrice() != null) {
                    Settings.getInstance().setDiscount(shoppingCartResponse.getDiscountPrice());


                }
                if (shoppingCartResponse.getPrice() != null) {
                    Settings.getInstance().setPrice(shoppingCartResponse.getPrice());

                }

                if (shoppingCartResponse.getTaxPrice() != null) {
                    Settings.getInstance().setTaxPrice(shoppingCartResponse.getTaxPrice());
                }


                if (shoppingCartResponse.getPriceItems() != null) {
                    Settings.getInstance().setPriceItems(shoppingCartResponse.getPriceItems());

                }


                // The cast succeeds only when the returned list is an ArrayList at runtime.
                shoppingCarItemstList.setList((ArrayList<ShoppingCartItem>) shoppingCartResponse.getItems());

                // The ArrayList copy constructor throws NullPointerException if the Settings list
                // is null.
                virtualShoppingCartList = new ArrayList<>(Settings.getInstance().getVirtualShoppingCartList());

                showCartPriceData(shoppingCartResponse);

                // Replaces "$price" with the server's minimum amount; for example, "Minimum
                // $price" with "500" becomes "Minimum 500".
                String minimuimPricePhrase = Settings.getLocalization().getCart()
                    .getMinimumPrice_().replace("$price", shoppingCartResponse.getMinimumCartItemsPrice());

                // The order button is disabled with the minimum-price phrase in place of its normal
                // label, and gets its label, colours and enabled state back once the cart may be bought.
                if (!shoppingCartResponse.getIsAvailableToPurchase()) {
                    setDisabledState(formOrderButton, minimuimPricePhrase);
                } else {
                    setEnabledState(formOrderButton);
                }

                // With no items the summary becomes INVISIBLE rather than GONE, so it still takes
                // its layout space.
                if (shoppingCarItemstList.size() < 1) {
                    emptyCart.setVisibility(View.VISIBLE);
                    summaryLayout.setVisibility(View.INVISIBLE);
                } else {
                    emptyCart.setVisibility(View.INVISIBLE);
                    summaryLayout.setVisibility(View.VISIBLE);
                }

                // Runs last so the new adapter is built from the items just received.
                showList();

            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                hideLoaders();
                Dialoger.
                    showErrorResponseDialog(getActivity(), errorResponse.getCode(),
                        errorResponse.getError(), new OkClickListener() {
                            @Override
                            public void clickOK() {
                                // OK retries the fetch; a retry that fails again shows another
                                // dialog.
                                getShoppingCart();
                            }
                        });
            }

            @Override
            public void onFailure() {
                // A network failure hides the loaders without showing any message.
                hideLoaders();
            }

        });
    }

    /**
     * swipeRefresh is null-checked because a response may arrive before onCreateView has assigned
     * it.
     */
    private void hideLoaders() {
        showLoader(false);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Restores the localized label, the filled tint and the text colours saved in onCreateView.
     */
    private void setEnabledState(Button button) {
        button.setText(Settings.getLocalization().getCart().getOkButton());
        button.getBackground().setTint(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
        button.setTextColor(normalTextColors);
        button.setEnabled(true);
    }

    /**
     * Greys the button out, shows the minimum-price phrase as its label, and sets black, centered
     * text.
     */
    private void setDisabledState(Button button, String messagePhrase) {
        formOrderButton.setEnabled(false);
        formOrderButton.setText(messagePhrase);

        // Concatenates to "#D0D2D5" for Color.parseColor.
        int fillColor = Color.parseColor("#" + "D0D2D5");
        // The cast needs the button's background to be a GradientDrawable, otherwise it throws
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) button.getBackground();
        gradientDrawable.setTint(fillColor);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);

        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(18f));
        button.setBackground(gradientDrawable);
        button.setTextColor(Color.BLACK);
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        button.setEnabled(false);
    }


    /**
     * Asks for confirmation before deleting. The positive button shows the loader and sends the
     * removal, and both buttons close the dialog.
     */
    private void showDeletingDialog(final ShoppingCartItem shoppingCartItem, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Settings.getLocalization().getCart().getDialog().getDeleteDescription()).setCancelable(true)
                .setPositiveButton(Settings.getLocalization().getCart().getDialog().getDelete(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showLoader(true);
                                removeShoppinhgCartItem(shoppingCartItem);
                                dialog.cancel();
                            }
                        }).setNegativeButton(Settings.getLocalization().getCart().getDialog().getCancel(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.show();
        // AlertDialog creates its buttons only once the dialog is shown, so the colours are set
        // after builder.show(); the null checks cover a missing button or configuration.
        Button buttonbackground = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        if (buttonbackground != null && Settings.getInstance().getConfiguration() != null) {
            buttonbackground.setTextColor(Color.parseColor(Settings.getInstance()
                    .getConfiguration().getColors().getOnWhite()));
        }
        Button buttonbackgroundNeutral = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (buttonbackgroundNeutral != null && Settings.getInstance().getConfiguration() != null) {
            buttonbackgroundNeutral.setTextColor(Color.parseColor(Settings.getInstance()
                    .getConfiguration().getColors().getOnWhite()));
        }
    }

    /**
     * On success, drops the stored cart entries whose response id equals the item id, then fetches
     * again to rebuild the list and totals. Errors and failures only hide the loader.
     */
    private void removeShoppinhgCartItem(final ShoppingCartItem shoppingCartItem) {
        ShoppingCarAPIService shoppingCarAPIService = new ShoppingCarAPIService(context);
        shoppingCarAPIService.removeShoppingCartItem(shoppingCartItem.getId(), new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {

                showLoader(false);

                for (int i = 0; i < Settings.getInstance().getVirtualShoppingCartList().size(); i++) {
                    VirtualShoppingCart v = Settings.getInstance().getVirtualShoppingCartList().get(i);
                    if (shoppingCartItem.getId().intValue() == v.getResponseId()) {
                        Settings.getInstance().getVirtualShoppingCartList().remove(i);
                        // trimToSize shrinks the ArrayList's capacity to its new size.
                        Settings.getInstance().getVirtualShoppingCartList().trimToSize();
                    }
                }

                // The fetch that follows rebuilds the rows, recalculates the totals and updates
                // the order button.
                getShoppingCart();


            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
            }

            @Override
            public void onFailure() {
                showLoader(false);
            }
        });
    }


    /**
     * Appends the shown items to the stored list and removes duplicates with a LinkedHashSet,
     * keeping the first occurrence in order. Duplicates are decided by ShoppingCartItem's equals
     * and hashCode. Stored [A,B] plus shown [B,C] gives [A,B,B,C], then [A,B,C]. Settings is then
     * saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Settings.getInstance().getShoppingCarItemstList() != null) {
            Settings.getInstance().getShoppingCarItemstList().getList().addAll(shoppingCarItemstList.getList());
            LinkedHashSet<ShoppingCartItem> hs = new LinkedHashSet<>(Settings.getInstance().getShoppingCarItemstList().getList());
            // The deduplicated order is captured in tmp before the stored list is cleared and
            // refilled from it.
            ArrayList<ShoppingCartItem> tmp = new ArrayList<>(hs);


            Settings.getInstance().getShoppingCarItemstList().clear();
            Settings.getInstance().getShoppingCarItemstList().getList().trimToSize();

            Settings.getInstance().getShoppingCarItemstList().getList().addAll(tmp);
        }


        showLoader(false);
        SettingsKeeper.save(getContext());
    }

    /**
     * Logs at debug level through LogMy, with LOG_TAG as the tag and as a prefix of the message.
     */
    void Log_d(String tag, String s) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + s);
    }

    private void Log_i(String tag, String s) {
        LogMy.i(LOG_TAG, LOG_TAG + " " + s);
    }

    /**
     * An item counts as available when a stored cart entry matched its id.
     */
    private boolean isShoppingCartAvailable(VirtualShoppingCart virtualShoppingCart) {
        return !(virtualShoppingCart == null);
    }


}
