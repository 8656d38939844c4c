/*
 * Shows the products of the category chosen in the shared Settings singleton as a one-column list,
 * with the category's notes and preview image above it. Each resume calls getProducts, which
 * renders from the per-category product cache in Settings when an entry exists and otherwise shows
 * a loader and fetches the list over the network; pull-to-refresh always fetches. A non-empty
 * result is kept in productList; if the category sorts attributes, an AttributeBuilder fills the
 * filter container and its callback stores the filtered subset in the cache and rebinds the list.
 * Tapping a row copies the product into Settings as the temporary product, then opens the photo
 * editor or the document editor.
 */
package demo.pixlpark.ru.ui.fragments.products;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.products.CachedProducts;
import demo.pixlpark.mylibrary.models.products.Product;
import demo.pixlpark.mylibrary.models.products.ProductList;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.photoUtils.PhotoLoader;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.mvp.model.product.FilterProcessing;
import demo.pixlpark.ru.ui.custom.AttributeBuilder;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.util.ArrayList;

import retrofit2.Response;

public class ProductFragment extends BaseFragment {
    /**
     * Instance field taken from the runtime class name; the Log_ helpers below prefix every
     * message with it.
     */
    private String LOG_TAG = getClass().getSimpleName();
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when the fragment is created without arguments.
     */
    private int mColumnCount = 1;
    private View view;
    private RecyclerView recyclerView;
    private ImageView mainImageView;
    private TextView beforeText;
    private TextView afterText;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout atrrContainer;
    private Context context;
    private int index;
    /**
     * Holds the full, unfiltered list of the last non-empty load; showList() and AttributeBuilder
     * both read it.
     */
    private ProductList productList = new ProductList();
    private ProductAdapter adapter;
    /**
     * Set in getProducts and read later by the network and filter callbacks to key the cache, so a
     * refresh stores its result under the category loaded on the last resume.
     */
    private int categoryId;

    public ProductFragment() {
    }

    /**
     * Passes the column count through the arguments Bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static ProductFragment newInstance(int columnCount) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentId = MyConsts.PRODUCT_FRAGMENT;
        // Replaced in onCreateView by the inflated view's context, which the network helper and
        // dialogs then use.
        context = getContext();

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.product_fragment, container, false);

        swipeRefresh = view.findViewById(R.id.swipeRefreshProducts);
        // Refresh skips the cache check in getProducts, so it always hits the network and
        // overwrites the cache entry on success.
        swipeRefresh.setOnRefreshListener(
                () -> requestProducts(isAdded())
        );

        atrrContainer = view.findViewById(R.id.atrrContainer);
        context = view.getContext();

        beforeText = view.findViewById(R.id.before_text);

        // When the category has no note of its own, the localized default note is shown instead;
        // the same rule applies to the note after.
        if (Settings.getInstance().getChosenCategory().getNoteBefore() == null) {
            beforeText.setText(Settings.getLocalization().getDefaults().getNoteBeforeCategory());
        } else {
            beforeText.setText(Settings.getInstance().getChosenCategory().getNoteBefore());
        }

         afterText = view.findViewById(R.id.after_text);

        if (Settings.getInstance().getChosenCategory().getNoteAfter() == null) {
            afterText.setText(Settings.getLocalization().getDefaults().getNoteAfterCategory());
        } else {
            afterText.setText(Settings.getInstance().getChosenCategory().getNoteAfter());
        }


        initRecycler();

        mainImageView = view.findViewById(R.id.mainImageView);

        // Without a preview URL the placeholder drawable is set directly, so the header never
        // stays blank.
        if (Settings.getInstance().getChosenCategory().getPreviewUrl() != null) {
            PhotoLoader.loadUriImageWithPlaceHolder(context,
                    Uri.parse(Settings.getInstance().getChosenCategory().getPreviewUrl()),
                    mainImageView, R.drawable.category_def);
        } else {
            mainImageView.setImageResource(R.drawable.category_def);
        }

        return view;
    }

    /**
     * Runs before any adapter exists; showList sets the adapter once products arrive.
     */
    private void initRecycler() {

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setReverseLayout(false);
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // This one-column grid manager replaces the linear manager set above and is the one in
        // effect; the divider decoration stays attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Binds the full productList: the item count is fixed at creation, and each bind looks up the
     * product by position and pushes it into the row's ProductView.
     */
    private void showList() {
        adapter = new ProductAdapter(productList.size(), R.layout.product_list){
            @Override
            protected void populateViewHolder(ProductAdapter.ViewHolder viewHolder, Object element, int position){
                final Product product = productList.getProduct(position);
                final ProductView productView = (ProductView)element;
                setProductItem( viewHolder, productView, position, product);
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter captures filterList itself, so rows keep showing this subset even when
     * productList is later replaced.
     */
    private void showList(ArrayList<Product> filterList) {
        Log_d(LOG_TAG, "showList---001  filterList=" + new GsonBuilder().setPrettyPrinting().create().toJson(filterList));
        adapter = new ProductAdapter(filterList.size(), R.layout.product_list){
            @Override
            protected void populateViewHolder(ProductAdapter.ViewHolder viewHolder, Object element, int position){
                final Product product = filterList.get(position);
                final ProductView productView = (ProductView)element;
                setProductItem(viewHolder, productView, position, product);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * The click listener captures this row's product and position, so a recycled holder gets a new
     * listener on every bind.
     */
    private void setProductItem(ProductAdapter.ViewHolder viewHolder, ProductView productView,
                                final int position, final Product product) {
        productView.setProduct(product);
        viewHolder.itemView.setOnClickListener(v -> {
            runEditor(product, position);
        });
    }

    /**
     * Resets the shared step marker, copies the product, fills in fields, stores the copy in
     * Settings and only then opens an editor.
     */
    private void runEditor(Product product, final int position) {
        Log_d(LOG_TAG, "onClick---001 " + product.getTitle() + " " + position + " " +product.getId());

        Lib0.step = MyConsts.STEP_IS_NOT_DEFINED;

        // Deep copy of the product through JSON so the editor works on its own instance
        Gson gson = new Gson();
        String str = gson.toJson(product);
        Log_d(LOG_TAG, "onClick---011101 " + str);

        Product photoProductTmp = gson.fromJson(str, Product.class);

        // A copy whose fields are null or empty takes the chosen category's fields; for example a
        // product with 0 fields gets all the category's fields, while one with 2 keeps its own.
        if (photoProductTmp.getFields() != null) {
            if (photoProductTmp.getFields().size() <= 0) {
                photoProductTmp.setFields(Settings.getInstance().getChosenCategory().getFields());
            }
        } else {
            photoProductTmp.setFields(Settings.getInstance().getChosenCategory().getFields());
        }

        Settings.getInstance().setProductTmp(photoProductTmp);

        Log_d(LOG_TAG, "onClick---011101 photoProductTmp" + gson.toJson(photoProductTmp));

        // Products with photo editor settings go to the photo editor; all others go to the
        // document editor.
        if (product.getPhotoEditorSettings() != null) {
            runPhotoFrag();
        } else {
            Log_d(LOG_TAG, "photoProductTmp.getFields()");
            runDocumentFrag();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Captures isAdded() once and passes it through the whole load. A cache hit renders at once
     * with no loader and no network call.
     */
    private void getProducts() {
        final boolean isFragmetnAdded = isAdded();
        categoryId = Settings.getInstance().getChosenCategory().getId();

        final CachedProducts cachedProducts = Settings.getInstance().getCachedProductByCategoryId(categoryId);

        if (cachedProducts != null) {
            final ArrayList<Product> products = cachedProducts.getCachedProductsList();
            final ArrayList<Product> filteredProducts = cachedProducts.getCachedFilteredProductsList();
            calculateAttributesAndShowProducts(products, isFragmetnAdded, true, filteredProducts);
        } else {
            showLoader(true);
            requestProducts(isFragmetnAdded);
        }
    }

    /**
     * Every callback hides both loaders first. On an error response the dialog's OK retries
     * through getProducts, which uses the cache if an entry exists by then; a plain failure only
     * hides the loaders.
     */
    private void requestProducts(final boolean isFragmetnAdded) {
        NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
        networkServiceHelper.getProducts(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                hideLoaders();
                // The body is cast unchecked; a null body is cached as is and then reaches the
                // empty-products dialog because its count is 0.
                ArrayList<Product> products = (ArrayList) response.body();
                // A new cache object is built, so any filtered list previously cached for this
                // category is not carried into the new entry.
                CachedProducts cachedProducts = new CachedProducts();
                cachedProducts.setId(categoryId);
                cachedProducts.setCachedProductsList(products);
                Settings.getInstance().setCachedProducts(cachedProducts);
                calculateAttributesAndShowProducts(products, isFragmetnAdded, false, null);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                hideLoaders();
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getProducts();
                    }
                });
            }

            @Override
            public void onFailure() {
                hideLoaders();
            }
        });
    }

    /**
     * Clears both the full-screen loader and the pull-to-refresh spinner, whichever one started
     * the request.
     */
    private void hideLoaders() {
        showLoader(false);

        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Decision table: a null or empty list shows the empty dialog; a category without sorted
     * attributes shows the full list; with sorted attributes a cached load shows the cached
     * filtered list, or the full list when none is stored, before building filters, while a
     * network load shows nothing until the filter callback.
     */
    private void calculateAttributesAndShowProducts(ArrayList<Product> products, boolean isFragmetnAdded, boolean isFromCache, ArrayList<Product> filteredProducts) {

        int count = products != null ? products.size() : 0;
        if (count > 0) {
            // Must come before both branches because showList() and buildAttributes read
            // productList rather than the argument.
            productList.setProductList(products);
            if (Settings.getInstance().getChosenCategory().getSortAttributes()) {
                if (isFromCache) {
                    if (filteredProducts != null) {
                        showList(filteredProducts);
                    } else {
                        showList(products);
                    }
                }
                // Logging is requested only for network loads, since isFromCache is negated.
                buildAttributes(isFragmetnAdded, !isFromCache);
            } else {
                showList();
            }

        } else {
            showEmptyProductDialog();
        }
    }

    /**
     * AttributeBuilder receives the full list and reports the filtered result through onCompleted,
     * which alone binds the list after a network load.
     */
    private void buildAttributes(boolean isFragmetnAdded, boolean needLog) {
        AttributeBuilder attributeBuilder = new AttributeBuilder(getActivity(), productList.getList());
        attributeBuilder.build(atrrContainer, isFragmetnAdded, needLog, new FilterProcessing() {
            @Override
            public void onCompleted(ArrayList<Product> filteredProducts, boolean isChanged, boolean isFilterCancelled) {
                showLoader(false);

                // Does nothing once the fragment has no activity, so a late callback cannot touch
                // a detached view.
                if (getActivity() != null) {
                    CachedProducts cachedProducts = Settings.getInstance().getCachedProductByCategoryId(categoryId);

                    // Creates a cache entry holding the full list when the category has none, so
                    // the filtered subset has an entry to attach to.
                    if(cachedProducts== null){
                        cachedProducts = new CachedProducts();
                        cachedProducts.setId(Settings.getInstance().getChosenCategory().getId());
                        cachedProducts.setCachedProductsList(productList.getList());
                        Settings.getInstance().setCachedProducts(cachedProducts);
                    }


                    // A null result means no filtering applies, and the full productList is shown
                    // instead.
                    if (filteredProducts != null) {
                        Log_d(LOG_TAG,"filteredProducts != null " + filteredProducts);
                        cachedProducts.setCachedFilteredProductsList(filteredProducts);
                        Settings.getInstance().setCachedProducts(cachedProducts);
                        showList(filteredProducts);
                    } else {
                        showList();
                    }
                }
            }
        });

    }

    /**
     * All texts come from the localization in Settings; the dialog gets no listener.
     */
    private void showEmptyProductDialog() {
        String title = Settings.getLocalization().getErrors().getAlert();
        String message = Settings.getLocalization().getStore().getEmptyProducts();
        String okButtonText = Settings.getLocalization().getErrors().getOkButton();
        String cancelButtonText = Settings.getLocalization().getErrors().getCancelButton();
        Dialoger.show(context, title, message, okButtonText, cancelButtonText,true, null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the loader and persists the shared Settings each time the fragment leaves the
        // foreground.
        showLoader(false);
        SettingsKeeper.save(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume means that returning from an editor re-renders from the cache
        // instead of refetching.
        getProducts();

        appBarLayoutVisible(true);
        // Clears the shared product filter on every resume.
        Settings.getInstance().getProductFilter().clear();
        addToolbarTitle();
        requireActivity().invalidateOptionsMenu();
        bottomMenuVisible(true);
    }

    private void addToolbarTitle() {
        String title = Settings.getInstance().getChosenCategory().getTitle();
        // A missing category title becomes an empty toolbar title.
        if (title == null) title = "";
        setToolbarTitle(title, true, false, "", Settings.getInstance().isShowBackArrow());

    }


    /**
     * The tag argument is ignored; LOG_TAG is used as the tag and as the message prefix, as in the
     * two helpers below.
     */
    void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);

    }


    void Log_e(String tag, String msg) {
        LogMy.e(LOG_TAG, LOG_TAG + " " + msg);

    }

    private void Log_i(String tag, String msg) {
        LogMy.i(LOG_TAG, LOG_TAG + " " + msg);

    }


}
