/*
 * Shows the top-level category list in a grid, fetching the shopping cart and the categories over
 * the network when the Settings singleton does not already hold them. On resume,
 * checkNotifications either opens notification screens or runs getShoppingCart, then
 * requestShoppingCart if needed, then getCategories, then requestCategoriesList if needed, ending
 * in groupAndShowOrHideCategories. That method fills the adapter through showCategoriesList or,
 * when a group was picked earlier, showGroupsList. Categories sharing a group key collapse to one
 * tile; tapping it stores that group in Settings and opens a new category fragment, which then
 * lists the group's members. groupNameHashMap is shared by these methods and is rebuilt and
 * emptied repeatedly, so its contents depend on which method ran last.
 */
package demo.pixlpark.ru.ui.fragments.category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.BottomOffsetDecoration;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.category.Category;
import demo.pixlpark.mylibrary.models.shoppingCart.ShoppingCartResponse;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.ShoppingCarAPIService;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import retrofit2.Response;

public class CategoryFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private String LOG_TAG = getClass().getSimpleName();
    private SwipeRefreshLayout swipeRefresh;
    private CategoryAdapter adapter;
    private Context context;
    private View view;
    private CategoryView mCategoryView;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Column count for the grid; it stays 1 unless newInstance put a value in the arguments.
     */
    private int mColumnCount = 1;
    /**
     * Full, ungrouped list from the last load. Click handlers regroup from it, and
     * showCategoriesGroups passes it through Settings so that pressBack can restore it.
     */
    private CategoryList categoryList = new CategoryList();
    /**
     * Maps each group key to its member categories in first-seen order. getGroupHashMap rebuilds
     * it; getShowCategories, printMap and CategoryView.setCategory empty it; the click handler
     * trims it.
     */
    private LinkedHashMap<String, ArrayList<Category>> groupNameHashMap = new LinkedHashMap<>();
    /**
     * Set true when groupAndShowOrHideCategories shows a list, and false once showGroupsList runs.
     */
    private boolean isCategory = true;
    /**
     * Members of the group the user last tapped, handed to Settings by showCategoriesGroups.
     */
    private ArrayList<Category> groupsList = new ArrayList<>();

    @SuppressWarnings("unused")
    public static CategoryFragment newInstance(int columnCount) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }



    public CategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // fragmentId comes from BaseFragment and is set to the category constant before any view
        // exists.
        fragmentId = MyConsts.CATEGORY_FRAGMENT;
        // Without arguments, as with the plain constructor, the column count stays 1.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.categories_fragment, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshCategories);
        // Pull-to-refresh goes straight to the network and skips the cached list that
        // getCategories would use.
        swipeRefresh.setOnRefreshListener(() -> requestCategoriesList());
        view.getContext();
        // initRecycler reads the view field, so it must run after the inflate above.
        initRecycler();

        return view;
    }

    //CATEGORY LIST SET UP
    private void initRecycler() {


        recyclerView = view.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, mColumnCount);
        // This grid manager replaces the linear one set above, so items are laid out in
        // mColumnCount columns.
        recyclerView.setLayoutManager(mLayoutManager);
        // A bottom offset of 16 is handed to BottomOffsetDecoration; the cast only turns the float
        // literal into an int.
        int itemOffset = (int) 16f;
        recyclerView.addItemDecoration(new BottomOffsetDecoration(itemOffset));


    }

    /**
     * Restores the full list stored by showCategoriesGroups, if any, and clears it from Settings
     * so a second back press does not restore it again. It then redraws the collapsed top-level
     * list; with nothing stored, it regroups the current categoryList.
     */
    public void pressBack() {
        if (Settings.getInstance().getCategoryList() != null) {
            categoryList.setList(Settings.getInstance().getCategoryList());
            Settings.getInstance().setCategoryList(null);
        }
        showCategoriesList(getShowCategories(categoryList.getList()), true);

    }

    /**
     * Binds the collapsed list. The isCategory parameter shadows the field and is passed on to
     * CategoryView.setCategory. When only one tile exists, binding it goes straight to that
     * category's products instead of showing it.
     */
    private void showCategoriesList(ArrayList<Category> list, Boolean isCategory) {
        // The toolbar shows the city title only when there is a choice of more than one tile.
        if (list.size() > 1)
            setToolbarTitle(Settings.getInstance().getCity().getTitle(), true, false, "", false);
        Log_d(LOG_TAG, "showCategoriesList---001 size()=" + list.size());
        adapter = new CategoryAdapter(list.size(), R.layout.categories_list) {
            @Override
            protected void populateViewHolder(CategoryAdapter.ViewHolder viewHolder, final Object view, final int position) {
                final Category category = list.get(position);
                Settings.getInstance().setGroupCategory(false);
                final CategoryView categoryView = (CategoryView) view;
                mCategoryView = categoryView;
                mCategoryView.setVisibility(View.GONE);
                // Rebuilt on every bind because setCategory removes each entry from the map it is
                // given.
                groupNameHashMap = getGroupHashMap(categoryList.getList());
                categoryView.setCategory(category, groupNameHashMap, isCategory);

                Log_d(LOG_TAG, LOG_TAG + "onClick---771 " + new GsonBuilder().setPrettyPrinting().create().toJson(groupNameHashMap));

                // A single tile stays GONE: binding it opens the product screen without a back
                // arrow.
                if (list.size() == 1) {
                    showProduct(category, false);
                } else {
                    mCategoryView.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Rebuilt from the full list, since binding left the shared map empty.
                            groupNameHashMap = getGroupHashMap(categoryList.getList());

                            // Walks the groups in order, removing those that don't match the
                            // tapped tile until its own group is found.
                            for (Iterator<Map.Entry<String, ArrayList<Category>>> it = groupNameHashMap.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry<String, ArrayList<Category>> entry = it.next();
                                // A category with no group name, or with neither name nor group,
                                // opens its products on the first iteration without looking at the
                                // groups.
                                if (category.getGroupName() == null) {
                                    showProduct(category, true);
                                    break;
                                }
                                if (category.isEmptyNameAndGroup()) {
                                    showProduct(category, true);
                                    break;
                                }
                                // Same key rule as getGroupHashMap: the group name, or the title
                                // when the group name is empty.
                                String group = (!category.getGroupName().isEmpty()) ? category.getGroupName() : category.getTitle();
                                //группы
                                if (!group.equals(entry.getKey())) {
                                    it.remove();
                                } else {
                                    groupsList = entry.getValue();
                                    // A group with several members that is not itself the whole
                                    // displayed list opens a nested category screen. For example,
                                    // tapping the Prints tile of [A, C] with Prints=[A, B] shows A
                                    // and B. A one-member group goes to products.
                                    if (groupsList.size() > 1
                                            && !groupsList.equals(list)) {
                                        showCategoriesGroups();
                                    } else {
                                        showProduct(category, true);
                                    }
                                    break;
                                }

                            }

                        }
                    });
                }

            }
        };
        recyclerView.setAdapter(adapter);

    }

    /**
     * Hands the tapped group and the full list to Settings, then opens a new category fragment.
     * That instance sees isGroupCategory true and lists groupsList via showGroupsList, and
     * pressBack can later restore the full list.
     */
    private void showCategoriesGroups() {
        Settings.getInstance().setGroupCategory(true);
        Settings.getInstance().setCategoryGroupList(groupsList);
        Settings.getInstance().setCategoryList(categoryList.getList());
        runCategoryFragment();
    }

    /**
     * Stores the chosen category's preview URLs, its id as a string and the category itself in
     * Settings before opening the product screen.
     */
    private void showProduct(Category category, boolean showBackArrow) {
        Settings.getInstance().setPreviewurl(category.getPreviewUrl());
        Settings.getInstance().setProductDefaultPreviewUrl(category.getProductDefaultPreviewUrl());
        Settings.getInstance().setCategoryID(category.getId() + "");
        Settings.getInstance().setChosenCategory(category);
        runProductFragment(showBackArrow);
    }


    /**
     * Binds the members of one group. The toolbar title is the first member's group name, so an
     * empty list leaves the toolbar unchanged. Callers pass false for isCategory, so each tile
     * shows its own title.
     */
    private void showGroupsList(ArrayList<Category> list, boolean isCategory) {
        if (list.size() > 0) {
            setToolbarTitle(list.get(0).getGroupName(), true, false, "", true);
        }
        this.isCategory = false;
        // Marks group mode in Settings, so a later resume of this fragment redraws this group
        // rather than the top level.
        Settings.getInstance().setGroupCategory(true);
        adapter = new CategoryAdapter(list.size(), R.layout.categories_list) {
            @Override
            protected void populateViewHolder(CategoryAdapter.ViewHolder viewHolder, final Object view, final int position) {
                final Category category = list.get(position);

                CategoryView categoryView = (CategoryView) view;
                categoryView.setCategory(category, groupNameHashMap, isCategory);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Same Settings writes as showProduct, always with a back arrow.
                        Settings.getInstance().setPreviewurl(category.getPreviewUrl());
                        Settings.getInstance().setProductDefaultPreviewUrl(category.getProductDefaultPreviewUrl());
                        Settings.getInstance().setCategoryID(category.getId() + "");
                        Settings.getInstance().setChosenCategory(category);
                        runProductFragment(true);


                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);

    }


    /**
     * Uses the cached list from Settings when present; only a null cache triggers a request. An
     * empty cached list is still handed to groupAndShowOrHideCategories, which then hides the
     * category and cart entries.
     */
    private void getCategories() {
        ArrayList<Category> categoryArrayList = Settings.getInstance().getCachedCategoriesList();
        if (categoryArrayList != null) {
            groupAndShowOrHideCategories(categoryArrayList);
        } else {
            showLoader(true);
            requestCategoriesList();
        }

    }


    /**
     * On success, it caches the list returned by Category.copyList and groups the received list
     * itself. An error shows a dialog whose OK retries through getCategories, which uses the cache
     * if one exists by then. onFailure only clears the loaders.
     */
    private void requestCategoriesList() {
        NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
        networkServiceHelper.getCategories(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                hideLoaders();
                ArrayList<Category> categoryArrayList = (ArrayList<Category>) response.body();
                ArrayList<Category> categoryCacheList = Category.copyList(categoryArrayList);
                Settings.getInstance().setCachedCategoriesList(categoryCacheList);
                groupAndShowOrHideCategories(categoryArrayList);

            }

            @Override
            public void onErrorResponse(ErrorResponse response) {
                hideLoaders();
                Dialoger.showErrorResponseDialog(getActivity(), response.getCode(), response.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getCategories();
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
     * Stops both the global loader and the pull-to-refresh spinner; swipeRefresh is null until
     * onCreateView has run.
     */
    private void hideLoaders() {
        showLoader(false);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * For a non-empty list, shows the stored group when group mode is on and it has more than one
     * member. Otherwise it resets group mode and shows the collapsed top-level list. An empty list
     * hides the category and cart entries instead.
     */
    private void groupAndShowOrHideCategories(ArrayList<Category> categoryArrayList) {
        if (categoryArrayList.size() > 0) {
            // Computed before categoryList is replaced; this call also rebuilds groupNameHashMap.
            ArrayList<Category> list = getShowCategories(categoryArrayList);
            // printMap removes every entry, so the shared map is empty afterwards, even when
            // getShowCategories returned the list unchanged.
            printMap(groupNameHashMap);
            categoryList.setList(categoryArrayList);
            isCategory = true;
            if (Settings.getInstance().isGroupCategory()
                    && Settings.getInstance().getCategoryGroupList().size() > 1) {
                showGroupsList(Settings.getInstance().getCategoryGroupList(), false);
            } else {
                Settings.getInstance().setGroupCategory(false);
                showCategoriesList(list, isCategory);
            }
            setVisibilityForCategoryAndShoppingCartFromBM();
        } else {
            hideCategoryAndShoppingCartFromBM();
        }
    }

    /**
     * Collapses categories to one tile per group key, keeping the first member of each group in
     * first-seen order. For example, A and B in group Prints, plus C with an empty group and title
     * Mugs, give Prints=[A, B] and Mugs=[C], so the result is [A, C]. With one key or none, the
     * input list itself is returned and the map stays filled.
     */
    private ArrayList<Category> getShowCategories(ArrayList<Category> categoryArrayList) {
        groupNameHashMap = getGroupHashMap(categoryArrayList);
        ArrayList<Category> list = new ArrayList<>();
        Log_d(LOG_TAG, "getShowCategories size" + groupNameHashMap.keySet().size());
        Log_d(LOG_TAG, "getShowCategories size" + new GsonBuilder().setPrettyPrinting().create().toJson(groupNameHashMap));
        Log_d(LOG_TAG, "getShowCategories size" + new GsonBuilder().setPrettyPrinting().create().toJson(categoryArrayList));
        if (groupNameHashMap.keySet().size() > 1) {


            for (Iterator<Map.Entry<String, ArrayList<Category>>> it = groupNameHashMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, ArrayList<Category>> entry = it.next();
                ArrayList<Category> category = entry.getValue();
                if (category.size() > 1) {
                    list.add(category.get(0));
                } else
                    list.addAll(category);
                // Each entry is removed as it is read, leaving groupNameHashMap empty.
                it.remove();
            }
        } else {
            Log_d(LOG_TAG, "getShowCategories size return categoryArrayList");
            return categoryArrayList;
        }
        return list;
    }


    /**
     * The key is the group name, or the title when the group name is null or empty, or the id as
     * text when isEmptyNameAndGroup holds. LinkedHashMap keeps keys in the order first met, and
     * members stay in list order; categories with the same key are appended to one list.
     */
    private LinkedHashMap<String, ArrayList<Category>> getGroupHashMap(ArrayList<Category> categoryArrayList) {
        LinkedHashMap<String, ArrayList<Category>> hashMap = new LinkedHashMap<>();
        for (Category category : categoryArrayList) {
            String key = TextUtils.isEmpty(category.getGroupName())
                    ? category.getTitle() : category.getGroupName();
            if (category.isEmptyNameAndGroup()) {
                key = category.getId().toString();
            }
            ArrayList<Category> nameAndIdsHashMap = null;
            if (hashMap.containsKey(key)) {
                nameAndIdsHashMap = hashMap.get(key);
                nameAndIdsHashMap.add(category);
            } else {
                //not present, so add from scratch
                nameAndIdsHashMap = new ArrayList<Category>();
                nameAndIdsHashMap.add(category);
                hashMap.put(key, nameAndIdsHashMap);
            }

        }
        return hashMap;
    }


    /**
     * Prints nothing; it empties the given map by removing each entry through its iterator.
     */
    public static void printMap(Map<String, ArrayList<Category>> map) {
        for (Iterator<Map.Entry<String, ArrayList<Category>>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayList<Category>> entry = it.next();
            it.remove();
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

    @Override
    public void onResume() {
        super.onResume();
        Log_d(LOG_TAG, "Onresume");
        checkNotifications();
        bottomMenuVisible(true);
        appBarLayoutVisible(true);
        getActivity().invalidateOptionsMenu();
        selectBottomMenu(1, 0);
        setMenuItem(false);
    }

    /**
     * With no pending notification check, it redraws the stored group when group mode has more
     * than one member, and otherwise loads the cart and categories. With a pending check, it opens
     * a screen for each kind of notification present, possibly several in turn, then clears the
     * flag; no categories are loaded on that pass.
     */
    private void checkNotifications() {
        if (!Settings.getInstance().isNeedtoCheckNotification()) {
            boolean isShowGroups = Settings.getInstance().isGroupCategory() && Settings.getInstance().getCategoryGroupList().size() > 1;
            if (isShowGroups) {
                ArrayList<Category> categoryArrayList = Settings.getInstance().getCategoryGroupList();
                if (categoryArrayList != null) {
                    showGroupsList(categoryArrayList, false);
                } else {
                    getShoppingCart();
                }
            } else {
                getShoppingCart();
            }
        } else {
            // The comment notification is looked up for the currently chosen order id.
            if (Settings.getInstance().getNotificationList().getCommentNotiication(Settings.getInstance().getChosenOrderId()) != null) {
                runCommentFragment();
            }
            if (Settings.getInstance().getNotificationList().getNewsNotiication() != null) {
                runNewsFragment();
            }
            if (Settings.getInstance().getNotificationList().getOrderStatusNotification() != null) {
                runOrdersFragment();
            }
// check notifications
            Settings.getInstance().setNeedtoCheckNotification(false);
        }
    }





    /**
     * Prices already in Settings let it skip the cart request and go straight to categories.
     */
    private void getShoppingCart() {
        // Logs only whether a token exists, never the token itself.
        Log_d(LOG_TAG, "UserToken " + (Settings.getInstance().getUserToken() != null ? "present" : "null"));
        if (Settings.getInstance().getPrices() != null) {
            getCategories();
        } else {
            requestShoppingCart();
        }
    }

    /**
     * Fetches the cart, copies each non-null price field into Settings, merges the returned items
     * into the stored cart list, then loads categories. Errors offer a retry through
     * getShoppingCart; onFailure only hides the loader, so categories are not loaded.
     */
    private void requestShoppingCart() {
        ShoppingCarAPIService service = new ShoppingCarAPIService(context);
        service.getShoppingCart(new ResponseListener() {

            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                ShoppingCartResponse shoppingCartResponse = (ShoppingCartResponse) response.body();

                if (shoppingCartResponse.getPrices() != null)
                    Settings.getInstance().setPrices(shoppingCartResponse.getPrices());
                if (shoppingCartResponse.getDiscountPrice() != null)
                    Settings.getInstance().setDiscount(shoppingCartResponse.getDiscountPrice());
                if (shoppingCartResponse.getPrice() != null)
                    Settings.getInstance().setPrice(shoppingCartResponse.getPrice());
                if (shoppingCartResponse.getPriceItems() != null)
                    Settings.getInstance().setPriceItems(shoppingCartResponse.getPriceItems());

                // Merging happens only when a stored cart list exists; a null one is left null.
                if (Settings.getInstance().getShoppingCarItemstList() != null) {
                    // Received items are appended, then duplicates by the items' equals and
                    // hashCode are dropped, keeping first occurrences in order. The deduplicated
                    // copy is a separate ArrayList, so it is unaffected when the stored list is
                    // cleared and refilled.
                    Settings.getInstance().getShoppingCarItemstList().getList().addAll(shoppingCartResponse.getItems());
                    LinkedHashSet set = new LinkedHashSet<>(Settings.getInstance().getShoppingCarItemstList().getList());
                    ArrayList noDuplicateArrList = new ArrayList<>(set);
                    Settings.getInstance().getShoppingCarItemstList().clear();
                    Settings.getInstance().getShoppingCarItemstList().getList().trimToSize();
                    Settings.getInstance().getShoppingCarItemstList().getList().addAll(noDuplicateArrList);
                }




                    // Categories are loaded whether or not a stored cart list existed.
                    getCategories();



            }

            @Override
            public void onErrorResponse(ErrorResponse response) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), response.getCode(), response.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getShoppingCart();
                    }
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);
            }
        });
    }


    @Override
    public Animation onCreateAnimation(int i, boolean b, int i1) {
        // A third argument of 0 means no animation resource, so the superclass decides. Otherwise
        // that resource is loaded with a listener that does nothing.
        if (i1 == 0) {
            return super.onCreateAnimation(i, b, i1);
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), i1);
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

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loader so it does not stay up while the fragment is paused, and calls
        // SettingsKeeper.save on every pause.
        showLoader(false);
        SettingsKeeper.save(getContext());
    }

    /**
     * The tag argument is ignored, and LOG_TAG serves as both tag and prefix. Log_e and Log_i
     * below use the fixed tag KEY01 instead.
     */
    void Log_d(String tag, String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }

    void Log_e(String tag, String message) {
        LogMy.e("KEY01", LOG_TAG + " " + message);
    }

    void Log_i(String tag, String message) {
        LogMy.i("KEY01", LOG_TAG + " " + message);
    }


}
