/*
 * Rebuilds the shipping list on every resume, either as flat ShippingView rows or as one
 * collapsible CompanyView per company, chosen by the configuration's first-select-shipping flag.
 * getShippings fills shippingsList from Settings' filtered list or from the activity-scoped
 * ShippingsViewModel, writes the list and its size back to Settings, then builds a new adapter for
 * the chosen mode. In choice mode, tapping a row saves the chosen shipping and navigates on.
 * Tapping a map area sends the shipping to the view model's map display.
 */
package demo.pixlpark.ru.ui.fragments.shippings.companies;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingFragment extends BaseFragment {
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * When true, rows show the chosen state and get listeners that select a shipping.
     */
    boolean isChoiceShipping;
    private ShippingAdapter adapter;
    private RecyclerView recyclerView;
    private View view;
    private TextView emptyShipping;

    private ShippingsViewModel viewModel;
    private Context context;
    private Configuration configuration;
    private ShippingsList shippingsList = new ShippingsList();
    /**
     * Maps each company name to its shippings. Its key count is the number of company rows and
     * decides whether groups collapse.
     */
    private HashMap<String, ArrayList<Shipping>> companyHashMap = new HashMap<>();
    /**
     * The company views this fragment has bound. showCompanies clears it and binding refills it.
     */
    private final ArrayList<CompanyView> companyViewArrayList = new ArrayList<>();

    public static ShippingFragment newInstance(boolean isChoiceShipping) {
        ShippingFragment fragment = new ShippingFragment(isChoiceShipping);
        return fragment;
    }

    public ShippingFragment(boolean isChoiceShipping) {
        this.isChoiceShipping = isChoiceShipping;
    }

    /**
     * The framework re-creates the fragment through this one.
     */
    public ShippingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentId = MyConsts.SHIPPINGS_FRAGMENT_ID;

        view = inflater.inflate(R.layout.shipping_fragment, container, false);
        context = view.getContext();
        // Scoped to the activity, so the shipping data and display type are shared with anything
        // else that uses this activity's ShippingsViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(ShippingsViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyShipping = view.findViewById(R.id.emptyShipping);
        emptyShipping.setVisibility(View.GONE);

        // Runs before onResume, so recyclerView and emptyShipping exist by the time getShippings
        // uses them.
        initRecycler();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        fragmentId = MyConsts.SHIPPINGS_FRAGMENT_ID;
        configuration = Settings.getInstance().getConfiguration();
        super.onCreate(savedInstanceState);

        context = getContext();

        fragmentId = MyConsts.SHIPPINGS_FRAGMENT_ID;

    }

    private void initRecycler() {
        recyclerView = view.findViewById(R.id.shipping_recycle);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This single-column grid manager replaces the linear one set just above, and it is the
        // one the list keeps.
        GridLayoutManager gn = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gn);
        // Keeps up to 500 scrolled-off rows bound, so scrolling back to them does not rebind them.
        recyclerView.setItemViewCacheSize(500);
    }

    private void showCompanies() {
        // Emptied before the new adapter binds, so expand and hide act only on views bound for the
        // current data.
        companyViewArrayList.clear();
        companyViewArrayList.trimToSize();
        adapter = new ShippingAdapter(companyHashMap.keySet().size(), R.layout.shipping_companies_list) {
            @Override
            protected void populateViewHolder(ViewHolder holder, View v, int pos) {
                // The keys are rebuilt in the map's iteration order on each bind, and pos indexes
                // into that order. With keys A and B, position 1 binds the same company every time
                // as long as the map is unchanged.
                List<String> keys = new ArrayList<>(companyHashMap.keySet());
                String companyName = keys.get(pos);//company name

                ArrayList<Shipping> companyShippings = companyHashMap.get(companyName);//shippings for company

                if (companyShippings != null) {
                    // The cast relies on ShippingAdapter.ViewHolder picking the companyId view in
                    // grouped mode.
                    setCompany((CompanyView) v, companyName, companyShippings);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void setCompany(CompanyView company, String companyName, ArrayList<Shipping> shippings) {
        setCompanyName(company, companyName, shippings.size());

        addShippings(company, shippings, companyName);

        setExpandableState(company);

        // Each bind appends, so a view the RecyclerView binds again is listed again. Calling
        // setExpanded on a repeated entry just sets the same state twice.
        companyViewArrayList.add(company);

    }

    private void setExpandableState(CompanyView company) {
        // With several companies, each group starts collapsed and toggles from its head. With only
        // one, the arrow is hidden because there is nothing to collapse.
        if (companyHashMap.keySet().size() > 1) {
            company.companiesContainer.setVisibility(View.GONE);
            company.setExpanded(false);
        } else {
            company.companyExpand.setVisibility(View.GONE);
        }
    }

    private void setCompanyName(CompanyView company, String companyName, int size) {
        // The shipping count and the head's tap toggle apply only when there is more than one
        // company.
        if (companyHashMap.keySet().size() > 1) {
            company.companySize.setText(String.valueOf(size));
        }
        company.companyName.setText(companyName);
        if (companyHashMap.keySet().size() > 1) {
            company.companyHead.setOnClickListener(view1 -> company.setExpanded(!company.isExpanded()));
        }
    }

    /**
     * Acts only on company views bound since the last showCompanies. In flat mode the list is
     * empty and nothing happens.
     */
    public void expandAllShippings() {
        for (CompanyView companyView : companyViewArrayList) {
            companyView.setExpanded(true);
        }
    }

    public void hideAllShippings() {
        for (CompanyView companyView : companyViewArrayList) {
            companyView.setExpanded(false);
        }
    }

    private void addShippings(CompanyView companyId, ArrayList<Shipping> shippings, String companyName) {
        // Cleared first because a recycled CompanyView still holds the rows of the company it
        // showed before.
        companyId.companiesContainer.removeAllViews();
        addDivider(companyId);

        for (Shipping shipping : shippings) {
            ShippingView itemInfoRowView = new ShippingView(context);
            itemInfoRowView.setShipping(shipping, isShowOnMap(), isChoiceShipping);
            if (isChoiceShipping) {
                // The three-argument overload stamps the company name on the shipping before
                // wiring the click.
                setClickListenner(shipping, itemInfoRowView, companyName);
            }
            companyId.companiesContainer.addView(itemInfoRowView);

            // A divider goes before the first row and after every row except the last, so three
            // shippings give divider, row, divider, row, divider, row. lastIndexOf compares with
            // equals, so an earlier entry equal to the last one also gets no divider after it.
            if (shippings.size() > 1 && shippings.size() - 1 != shippings.lastIndexOf(shipping)) {
                addDivider(companyId);
            }

            // Works outside choice mode too: stores this shipping for the map and sets the view
            // model's display type to true.
            itemInfoRowView.mapContainer.setOnClickListener(v -> {
                Settings.getShippingSettings().setChosenMapShipping(shipping);
                viewModel.getDisplayType().setValue(true);
            });
        }
    }

    private boolean isShowOnMap() {
        try {
            // True only when a Yandex maps API key is non-empty. Any exception along the
            // configuration chain gives false, which hides the map links.
            boolean b = TextUtils.isEmpty(Settings.getInstance().getConfiguration().getMaps().getYandex().getApiKey());

            return !b;
        } catch (Exception e) {
            return false;
        }
    }

    private void addDivider(CompanyView company2) {
        View surfaceView = createDividerView();
        company2.companiesContainer.addView(surfaceView);
    }

    private View createDividerView() {
        // Four pixels high and full width, less the _12sdp dimension on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4);
        layoutParams.setMargins((int) context.getResources().getDimension(R.dimen._12sdp), 0, (int) context.getResources().getDimension(R.dimen._12sdp), 0);

        View surfaceView = new View(context);
        surfaceView.setLayoutParams(layoutParams);
        surfaceView.setBackground(getDividerDrawable());
        return surfaceView;
    }

    private Drawable getDividerDrawable() {
        int attr = android.R.attr.listDivider;
        int[] attrs = new int[]{attr};
        // Reads the theme's listDivider, then recycles the TypedArray once the drawable is taken,
        // as TypedArray requires.
        TypedArray ta = context.getApplicationContext().obtainStyledAttributes(attrs);
        Drawable divider = ta.getDrawable(0);
        ta.recycle();
        return divider;
    }

    private void getShippings() {
        try {

            showLoader(false);

            shippingsList.clear();
            shippingsList.getList().trimToSize();

            // A filtered list from Settings replaces the held list outright. Otherwise the view
            // model's point list is copied in.
            if (Settings.getInstance().isShowFilteredShippingsList()) {
                shippingsList.setShippingsList(Settings.getInstance().getFiltredShippingList());
            } else {
                List<Shipping> shippingsPointList = viewModel.getCompanyShippingsPointListLd().getValue();
                Log_d("getShippings " + shippingsPointList);

                // A null point list makes addAll throw, and the catch below then leaves the list
                // unrendered.
                shippingsList.getList().addAll(shippingsPointList);

                // The empty-list message is shown only in the unfiltered branch.
                if (shippingsList.size() == 0) {
                    String title = Settings.getLocalization().getCheckout().getShipping().getEmptyTitle();
                    emptyShipping.setText(title);
                    emptyShipping.setVisibility(View.VISIBLE);
                }
            }

            // Size and list are written to Settings before either adapter is built.
            Settings.getInstance().setShippingsSize(shippingsList.size());

            Settings.getInstance().setShippings(shippingsList.getList());

            //group shippings by companies
            if (Settings.getInstance().getConfiguration().isFirstSelectShipping()) {
                // Grouping must come first, because showCompanies sizes its adapter from
                // companyHashMap's key count.
                groupShippingsByCompanies();
                showCompanies();
            } else {
                showShippings();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ArrayList<Shipping> getShippingsWithLocations() {
        ArrayList<Shipping> shippingsWithLocations = new ArrayList<>();
        for (Shipping shipping : shippingsList.getList()) {
            if (shipping != null && shipping.getLatitude().compareTo(0.) != 0 && shipping.getLongitude().compareTo(0.) != 0) {
                shippingsWithLocations.add(shipping);
            }
        }

        return shippingsWithLocations;
    }

    private void showShippings() {
        // The item count is fixed from shippingsList's size at this moment.
        adapter = new ShippingAdapter(shippingsList.size(), R.layout.shipings_list) {
            @Override
            protected void populateViewHolder(ViewHolder holder, View v, int pos) {
                Shipping shipping = shippingsList.getShipping(pos);

                ShippingView companyId = (ShippingView) holder.getView();

                companyId.setShipping(shipping, isShowOnMap(), isChoiceShipping);

                if (isChoiceShipping) {
                    setClickListenner(shipping, companyId);
                }

                companyId.mapContainer.setOnClickListener(v2 -> {
                    Log_d("mapContainer.setOnClickListener " + shipping);
                    Settings.getShippingSettings().setChosenMapShipping(shipping);
                    viewModel.getDisplayType().setValue(true);
                });
            }
        };

        recyclerView.setAdapter(adapter);


    }

    private void setClickListenner(Shipping shipping, ShippingView showCase, String companyName) {
        shipping.setCompanyName(companyName);
        setClickListenner(shipping, showCase);
    }

    private void setClickListenner(Shipping shipping, ShippingView showCase) {

        // At the bottom-menu shipping step rows get no selection listener, so tapping them does
        // nothing.
        if (Lib0.step == MyConsts.BOTTOM_MENU_SHIPPING_STEP) return;

        // The choice is saved to Settings before navigating. At the order-forming step it opens
        // order forming directly. At any other step it clears the products cache and opens
        // categories, first setting the city id to the shipping's photolab id when shippings are
        // selected first.
        View.OnClickListener onClickListener = v -> {
            Settings.getInstance().setChosenShipping(shipping);
            boolean firstSelectShipping = Settings.getInstance().getConfiguration().isFirstSelectShipping();

            if (Lib0.step == MyConsts.ORDER_FORMING_STEP)
                runOrderFormingFragment();
            else {

                if (firstSelectShipping) {
                    Settings.getInstance().getCity().setId(shipping.getPhotolabId());
                }
                clearProductsCache();

                runCategoryFragment();
            }
        };

        // The same listener goes on the button and on the whole row, so either one selects the
        // shipping.
        showCase.chooseShippingBtn.setOnClickListener(onClickListener);
        showCase.setOnClickListener(onClickListener);

    }

    private void groupShippingsByCompanies() {
        companyHashMap.clear();
        // The view model's map is copied, so the clear above empties only this fragment's map. A
        // null value makes putAll throw inside getShippings' catch.
        companyHashMap.putAll(viewModel.getCompaniesHashMap().getValue());
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume rebuilds the adapter from whatever data is current.
        getShippings();
    }

    @Override
    public void onPause() {
        super.onPause();
        showLoader(false);

        SettingsKeeper.save(getContext());
    }

    void Log_d(String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }

}
