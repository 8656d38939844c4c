/*
 * Runs the delivery-point screen: a ViewPager2 whose pages show the company's own pickup points
 * and transport-company points, each as a list or, when points have coordinates and a Yandex key
 * is set, as a Yandex map. An activity-scoped ShippingsViewModel drives it through LiveData: one
 * of three mode flags builds the pager, displayType switches between list and map, and the point
 * and address streams are copied into Settings.getShippingSettings(). That settings object is the
 * state that fragmentList and the menu helpers read, and onPause writes it back and persists it.
 * onResume drops the adapter and asks the ViewModel for shippings, and the options menu offers the
 * map/list toggle and expand/collapse actions.
 */
package demo.pixlpark.ru.ui.fragments.shippings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import demo.pixlpark.mylibrary.Brightness
import demo.pixlpark.mylibrary.Lib0
import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.config.localization.Localization
import demo.pixlpark.mylibrary.models.config.localization.checkout.Checkout
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.ShippingsFragmentBinding
import demo.pixlpark.ru.ui.fragments.BaseFragment
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingFragment
import demo.pixlpark.ru.ui.fragments.shippings.maps.yandex.YandexMapFragment
import demo.pixlpark.ru.ui.fragments.shippings.transport.TransportCompaniesFragment
import demo.pixlpark.ru.utils.SettingsKeeper
import demo.pixlpark.ru.utils.colorUtils.ColorConverter
import demo.pixlpark.ru.utils.colorUtils.TransparentRippleColorStateList

// The default gives the no-argument constructor that the framework re-creates the fragment with.
class ShippingsFragment(private val isChoiceShipping: Boolean = false) : BaseFragment(){
    /**
     * Assigned in onCreateView; fragmentList and the menu helpers read its LiveData values, so
     * they must not run before the view is created.
     */
    private lateinit var viewModel: ShippingsViewModel
    internal val logTag = ShippingsFragment::class.simpleName

    /**
     * Tab position that gets the "our shippings" label in the tab configuration; every other
     * position is labelled as transport companies.
     */
    var companyPoint = 0

    /**
     * Set in onCreateView; every pager and tab access goes through it, so it is only valid while
     * the view exists.
     */
    private lateinit var binding: ShippingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentId = MyConsts.FRAGMENT_ID_SHIPPING

        // Scoped to the activity, so every ViewModelProvider lookup of ShippingsViewModel on the
        // same activity gets this same instance, and its LiveData outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[ShippingsViewModel::class.java]

        binding = DataBindingUtil.inflate(inflater, R.layout.shippings_fragment, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // LiveData hands its last value to a new observer, so both navigation flags are cleared
        // before observing to keep a leftover true from navigating away at once.
        viewModel.isRunCategoryFragment.value = false

        viewModel.isRunOrderFormingFragment.value = false

        viewModel.isShowLoader.observe(viewLifecycleOwner){
            showLoader(it)
        }

        // true means map mode (the maps menu item sets it) and false means list. The pages are
        // rebuilt in a post so they run after the current pass, while the menu icons are refreshed
        // at once for the saved tab.
        viewModel.displayType.observe(viewLifecycleOwner) {
            Settings.getShippingSettings().display = it
            val lastPage: Int = Settings.getShippingSettings().currrentTabItem
            binding.viewPager.post { updateTabs(it) }
            listOrMapIconVisibility(lastPage)

        }

        viewModel.companyShippingsPointListLd.observe(viewLifecycleOwner) { companyShippingPoints ->
            Log.d(logTag, "updateCompanyTab $companyShippingPoints")
            // fragmentList reads the company page's points from settings, so each new list is
            // stored there before any rebuild.
            Settings.getShippingSettings().companyShippings = companyShippingPoints
        }

        viewModel.companiesHashMap.observe(viewLifecycleOwner) {

            // The key count of this map decides whether expand/collapse all is offered.
            setExpandMenuVisibility(it)
        }

        viewModel.isRunCategoryFragment.observe(viewLifecycleOwner) {
            if (it) {
                runCategoryFragment()
                // The two navigation flags are kept mutually exclusive: firing one clears the
                // other.
                viewModel.isRunOrderFormingFragment.value = false
            }

        }

        viewModel.isRunOrderFormingFragment.observe(viewLifecycleOwner) {
            if (it) {
                runOrderFormingFragment()
                viewModel.isRunCategoryFragment.value = false
            }

        }

        //адрес транспортной компании
        viewModel.shippingAddress.observe(viewLifecycleOwner) {
            // The address is stored first so that fragmentList and listOrMapIconVisibility, which
            // read it from settings, see the new distribution points.
            Settings.getShippingSettings().chosenTransportAddress = it

            if (Settings.getShippingSettings().display) {
                // Only map mode rebuilds the transport page here; updateTransportTab defaults to
                // map display.
                binding.viewPager.post { updateTransportTab(it) }
            }
            listOrMapIconVisibility(binding.viewPager.currentItem)


        }

        // Combined mode: two pages, company at 0 and transport at 1, with a visible tab bar. Only
        // this mode registers pageListenner, so only here are tab changes saved to settings.
        viewModel.isTransportAndCompanyPoints.observe(viewLifecycleOwner){
            if(it) {
                Log.d(logTag, "isTransportAndCompanyPoints changed $it")
                try {
                    val lastMode: Boolean = Settings.getShippingSettings().display
                    val fragmentsList = fragmentList(lastMode)
                    // Swiping is off, so pages change only through the tabs or setCurrentItem.
                    binding.viewPager.isUserInputEnabled = false
                    binding.viewPager.adapter = ViewPagerStateAdapter(
                        this,
                        fragmentsList,
                    )

                    binding.viewPager.registerOnPageChangeCallback(pageListenner)
                    // Keeps both pages alive while the other is shown.
                    binding.viewPager.offscreenPageLimit = 2

                    val color: String = Settings.getInstance().configuration.colors.onWhite
                    val intColor: Int = ColorConverter.convertFromString(color)
                    binding.shippingsTl.setSelectedTabIndicatorColor(intColor)
                    // Unselected tabs use the usual text color and the selected tab uses the
                    // configured onWhite color, which also tints the indicator and ripple.
                    binding.shippingsTl.setTabTextColors(
                        ContextCompat.getColor(requireContext(), R.color.usually_text_color),
                        intColor
                    )
                    binding.shippingsTl.tabRippleColor = TransparentRippleColorStateList.setAlphaColorStateList(intColor, 15)
                    binding.shippingsTl.setSelectedTabIndicatorColor(intColor)

                    // autoRefresh is false, so the tabs are configured when attach is called and
                    // not again on later adapter changes.
                    val mediator = TabLayoutMediator(
                        binding.shippingsTl, binding.viewPager, false, object : TabLayoutMediator.TabConfigurationStrategy {
                            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                                if (position == companyPoint) {
                                    tab.text = Settings.getLocalization().checkout.ourShippingsSwitch
                                    Log.d(logTag, "Наши точки выдачи")
                                } else {
                                    tab.text = Settings.getLocalization().checkout.transportCompanySwitch
                                }
                                // attach configures each tab here, so the saved tab is selected
                                // first; the chosen-shipping check below may then override it.
                                binding.viewPager.currentItem = Settings.getShippingSettings().currrentTabItem

                            }
                        })
                    mediator.attach()
                    binding.shippingsTl.visibility = View.VISIBLE

                    // Example: saved tab 0 and a chosen shipping of type 3 gives tab 1; any other
                    // type, or no chosen shipping, keeps the saved tab.
                    var tabItem: Int = Settings.getShippingSettings().currrentTabItem

                    Settings.getInstance().chosenShipping?.let {
                        val shippingPointType: Int? = Settings.getInstance().chosenShipping.type
                        when(shippingPointType) {
                            3 -> {  //для типа 3 открывается вкладка транспортных компаний
                                tabItem = 1
                            }
                        }
                    }
                    binding.viewPager.setCurrentItem(tabItem)
                    listOrMapIconVisibility(tabItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }

        // Company-only mode: one page at 0, no tab bar, and no page callback registered, so the
        // saved tab index is left unchanged.
        viewModel.isOnlyCompanyPoints.observe(viewLifecycleOwner){
            if(it) {
                Log.d(logTag, "isOnlyCompanyPoints changed $it")
                try {
                    val lastMode: Boolean = Settings.getShippingSettings().display
                    val fragmentsList = fragmentList(lastMode)
                    binding.viewPager.isUserInputEnabled = false
                    binding.viewPager.adapter = ViewPagerStateAdapter(
                        this,
                        fragmentsList,
                    )

                    binding.viewPager.offscreenPageLimit = 1

                    binding.viewPager.setCurrentItem(0, false)

                    // With one page, tabs would add nothing, so the bar is removed from layout.
                    binding.shippingsTl.visibility = View.GONE

                    listOrMapIconVisibility(0)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // Transport-only mode: fragmentList yields just the transport page and the tab bar is
        // hidden.
        viewModel.isOnlyTransportPoints.observe(viewLifecycleOwner) {
            if (it) {
                Log.d(logTag, "isOnlyTransportPoints changed $it")
                try {
                    val lastMode: Boolean = Settings.getShippingSettings().display
                    val fragmentsList = fragmentList(lastMode)
                    binding.viewPager.isUserInputEnabled = false
                    binding.viewPager.adapter = ViewPagerStateAdapter(
                        this,
                        fragmentsList,
                    )

                    binding.viewPager.offscreenPageLimit = 1

                    binding.viewPager.setCurrentItem(1, false)

                    binding.shippingsTl.visibility = View.GONE

                    // Here 1 does not mean a pager page: listOrMapIconVisibility uses it to pick
                    // the transport points.
                    listOrMapIconVisibility(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        viewModel.shippingsListWithTransportCompanyLd.observe(viewLifecycleOwner) {
            Log.d(logTag, "shippingsListWithTransportCompanyLd $it")
        }

        // Registered on every onViewCreated and never unregistered here. On any page change it
        // posts a full rebuild of the pages in the saved display mode.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val lastMode: Boolean = Settings.getShippingSettings().display
                binding.viewPager.post { updateTabs(lastMode) }
            }
        })


    }


    /**
     * Saves the selected page as the tab to restore and refreshes the map/list icons for it.
     * Registered in combined mode and removed in onPause.
     */
    internal val pageListenner = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Settings.getShippingSettings().currrentTabItem = position
            listOrMapIconVisibility(position)
        }
    }

    /**
     * Held from onCreateOptionsMenu; until then every menu?. call in the helpers does nothing.
     */
    private var menu: Menu? = null



    /**
     * Builds the pager pages from the points stored in settings, company page first. If the
     * combined flag has no value yet, null != false counts as combined and both pages are built;
     * with all three flags false the list is empty.
     */
    internal fun fragmentList(isMapDisplay: Boolean?): List<BaseFragment> {
        val fragmentsList: MutableList<BaseFragment> = ArrayList()

        val companyShippingsPoint: List<Shipping>? = Settings.getShippingSettings().companyShippings

        val transportShippingList: List<Shipping>? = Settings.getShippingSettings().chosenTransportAddress?.distributionPoints

        val isTransportAndCompanyPoints = viewModel.isTransportAndCompanyPoints.value != false

        if(isTransportAndCompanyPoints) {
            fragmentsList.add(companyShippingOrMapFragment(companyShippingsPoint, isMapDisplay))

            fragmentsList.add(transportOrMapFragment(transportShippingList, isMapDisplay))
        } else {
            if(viewModel.isOnlyCompanyPoints.value == true) {
                fragmentsList.add(companyShippingOrMapFragment(companyShippingsPoint, isMapDisplay))
            }

            if(viewModel.isOnlyTransportPoints.value == true) {
                fragmentsList.add(transportOrMapFragment(transportShippingList, isMapDisplay))
            }
        }

        return fragmentsList
    }

    /**
     * When toggles are allowed, the one shown depends on the current display mode; otherwise both
     * are hidden.
     */
    private fun setMapAndShippingsMenuVisibility(isVisible: Boolean) {
        if(isVisible) {
            setMapOrShippingsMenuVisibility(Settings.getShippingSettings().display)
        } else {
            menu?.findItem(R.id.maps)?.isVisible = false
            menu?.findItem(R.id.shippings_list)?.isVisible = false
        }
    }

    /**
     * Shows the action that switches away from the current mode: maps in list mode, list in map
     * mode. An empty Yandex key hides both whatever the mode.
     */
    private fun setMapOrShippingsMenuVisibility(isMapDisplay: Boolean) {
        menu?.findItem(R.id.maps)?.isVisible = isMapDisplay.not()
        menu?.findItem(R.id.shippings_list)?.isVisible = isMapDisplay

        if(isMapDisplay.not()) {
            val map = viewModel.companiesHashMap.value ?: HashMap()
            setExpandMenuVisibility(map)
        }

        val yandexApiKey: String = Settings.getInstance().configuration.maps.yandex.apiKey
        if (yandexApiKey.isEmpty()) {
            menu?.findItem(R.id.maps)?.isVisible = false
            menu?.findItem(R.id.shippings_list)?.isVisible = false
        }
    }



    ////////////////////ПРЯТАТЬ ИЛИ ПОКАЗЫВАТЬ МЕНЮ РАЗВЕРНУТЬ ВСЕ СВЕРНУТЬ ВСЕ
    private fun setExpandMenuVisibility(companies: HashMap<String, java.util.ArrayList<Shipping>>) {
        if(companies.keys.size > 1) {
            if(menu?.findItem(R.id.maps)?.isVisible == true) {
            menu?.setGroupVisible(R.id.expandable_group_menu, true)
                return
            }
        }
        menu?.setGroupVisible(R.id.expandable_group_menu, false)
    }

    /**
     * Hands the adapter a company list or map fragment for position 0. Any failure, such as a null
     * or differently typed adapter, is caught and ignored without logging.
     */
    private fun updateCompanyTab(list: List<Shipping>?) {
        try {
            val isMapDisplay = Settings.getShippingSettings().display
            val adapter = binding.viewPager.adapter as ViewPagerStateAdapter
            adapter.add(0, companyShippingOrMapFragment(list, isMapDisplay))
        } catch (e: Exception) {

        }
    }

    /**
     * A null response or null distribution points does nothing. With the default isMapDisplay,
     * transportOrMapFragment can still fall back to the list fragment.
     */
    private fun updateTransportTab(shippingAddressResponse: ShippingAddressResponse?, isMapDisplay: Boolean = true) {
        shippingAddressResponse?.distributionPoints?.let {
            try {

                Log.d(logTag, "updateTransportTab ${it.size}")
                val adapter = binding.viewPager.adapter as ViewPagerStateAdapter
                // With only transport points, the transport page is the pager's only page, at 0.
                adapter.add(if (viewModel.isOnlyTransportPoints.value == true) 0 else 1, transportOrMapFragment(it, isMapDisplay))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds every page from fragmentList and passes them to the adapter. After onResume has set
     * the adapter to null, the cast fails until a mode observer installs a new adapter, and the
     * catch only logs.
     */
    internal fun updateTabs(isMapDisplay: Boolean?) {
        Log.d(logTag, "updateTabs $isMapDisplay")
        try {
            val fragments = fragmentList(isMapDisplay)
            val adapter = binding.viewPager.adapter as ViewPagerStateAdapter
            adapter.add(fragments)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * The menu is stored before anything else so that listOrMapIconVisibility and
     * setExpandMenuVisibility can reach its items; tint, visibility and titles need the inflated
     * items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.shipping_menu, menu)

        setMenuItemColor(menu)
        //скрыть или показать иконку карты или списка
        val lastMode: Int = Settings.getShippingSettings().currrentTabItem
        listOrMapIconVisibility(lastMode)
        setMenuLocalization(menu)

        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Assumes both expand items exist in shipping_menu; findItem returning null would throw here.
     */
    private fun setMenuLocalization(menu: Menu) {

        val expand = Settings.getInstance().configuration.localization.checkout.shipping.expand
        val hide = Settings.getInstance().configuration.localization.checkout.shipping.hide

        menu.findItem(R.id.expand_all).title = expand
        menu.findItem(R.id.hide_all).title = hide
    }

    private fun setMenuItemColor(menu: Menu) {

        val color: String = Settings.getInstance().configuration.colors.top
        // Icons are tinted with a contrast color worked out from the configured top color, so they
        // stay readable on the toolbar; items without an icon are skipped.
        val itemColor: Int = Brightness.getContrast(color)


        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item?.icon?.setTint(itemColor)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Forwards to every ShippingFragment currently attached as a child; map pages are not
            // affected.
            R.id.expand_all -> childFragmentManager.fragments.filterIsInstance<ShippingFragment>().forEach { it.expandAllShippings() }
            R.id.hide_all -> childFragmentManager.fragments.filterIsInstance<ShippingFragment>().forEach { it.hideAllShippings() }
            R.id.maps -> {
                // Setting displayType triggers its observer, which saves the mode and rebuilds the
                // pages.
                viewModel.displayType.value = true
            }

            R.id.shippings_list -> {
                viewModel.displayType.value = false
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * A map needs all four: map mode, a non-empty list, at least one point with longitude and
     * latitude passing notZero, and a non-blank Yandex key. Example: three points, one with
     * coordinates, key set, map mode gives a map with all three and one located; otherwise the
     * transport companies list.
     */
    private fun transportOrMapFragment(transportShippingList: List<Shipping>?, isMapDisplay: Boolean?) : BaseFragment {
        return if(!transportShippingList.isNullOrEmpty() && isMapDisplay == true) {
            val transportLocations = transportShippingList.filter { it.longitude.notZero && it.latitude.notZero }

            val yandexApiKey: String = Settings.getInstance().configuration?.maps?.yandex?.apiKey ?: ""

            if(transportLocations.isNotEmpty() && yandexApiKey.isNotBlank()) {

                 yandexMapFragment(1, transportShippingList, transportLocations)
            } else {
                trasportShippingMapFragment()
            }
        } else {
            trasportShippingMapFragment()
        }

    }

    internal fun listOrMapIconVisibility(position: Int) {
       // 0 takes the company points from the ViewModel, 1 the transport points from settings, and
       // any other position returns without touching the menu.
       val shippingList =  if(position == 0) {
           viewModel.companyShippingsPointListLd.value
        } else if(position == 1) {
            Settings.getShippingSettings()?.chosenTransportAddress?.distributionPoints
        } else {
            return
        }
        
        if(shippingList.isNullOrEmpty().not()) {
            val listWithLocations = shippingList?.filter { it.longitude.notZero && it.latitude.notZero }

            val yandexApiKey: String = Settings.getInstance().configuration?.maps?.yandex?.apiKey ?: ""

            // Toggles appear only when the selected list has at least one located point and a
            // Yandex key is set.
            setMapAndShippingsMenuVisibility(listWithLocations.isNullOrEmpty().not() && yandexApiKey.isNotBlank())
        } else {
            setMapAndShippingsMenuVisibility(false)
        }
    }


    /**
     * Carries isChoiceShipping through to the list page.
     */
    private fun shippingFragment() : ShippingFragment {
        val listFragment = ShippingFragment.newInstance(isChoiceShipping)
                listFragment.fragmentId = MyConsts.SHIPPINGS_FRAGMENT_ID
            return listFragment

    }

    private fun companyShippingOrMapFragment(companyShippingPointList : List<Shipping>?, isMapDisplay: Boolean?) : BaseFragment {

        return if(!companyShippingPointList.isNullOrEmpty() && isMapDisplay == true) {

            val shippingCompanyLocations =  companyShippingPointList.filter { it.longitude.notZero && it.latitude.notZero }
            val yandexApiKey: String = Settings.getInstance().configuration?.maps?.yandex?.apiKey ?: ""

            if(shippingCompanyLocations.isNotEmpty() && yandexApiKey.isNotBlank() ) {
                yandexMapFragment(0, companyShippingPointList, shippingCompanyLocations)
            } else {
                shippingFragment()
            }

        } else {
            shippingFragment()
        }
    }

    /**
     * Position picks which saved map selection to preselect: 1 uses the transport one, any other
     * value the company one.
     */
    private fun yandexMapFragment(position: Int, listWithShippings: List<Shipping>, listWithLocations: List<Shipping>): YandexMapFragment {
        val type = if(position == 1) {
            Settings.getShippingSettings().chosenMapTransportShipping
        } else {
            Settings.getShippingSettings().chosenMapShipping
        }
        val listFragment = YandexMapFragment.newInstance(listWithShippings, listWithLocations, type, isChoiceShipping)
        // Offsets the id by position so the company (0) and transport (1) map pages get different
        // fragment ids.
        listFragment.fragmentId = MyConsts.YANDEX_MAP_COMPANY_FRAGMENT + position
        return listFragment
    }

    private fun trasportShippingMapFragment(): TransportCompaniesFragment {
            val listFragment = TransportCompaniesFragment.newInstance(isChoiceShipping)
                listFragment.fragmentId = MyConsts.TRANSPORT_SHIPPINGS_FRAGMENT_ID

            return listFragment
    }



    override fun onResume() {
        super.onResume()

        // Makes the menu be created again, which reapplies colors, titles and toggle visibility.
        requireActivity().invalidateOptionsMenu()

        appBarLayoutVisible(true)
        setToolbar()

        // Assign null to adapter before setting it to view pager
        binding.viewPager.adapter = null

        // The pager gets a new adapter only when one of the three mode observers receives true.
        viewModel.getShippings()

    }

    override fun onPause() {
        super.onPause()
        try {
            // Unregistering a callback that was never added (company-only or transport-only mode)
            // is harmless.
            binding.viewPager.unregisterOnPageChangeCallback(pageListenner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Copies the ViewModel's latest address and company points into settings and then persists
        // them, so the next fragmentList starts from them.
        Settings.getShippingSettings().chosenTransportAddress = viewModel.shippingAddress.value
        Settings.getShippingSettings().companyShippings = viewModel.companyShippingsPointListLd.value
        SettingsKeeper.save(requireContext())
    }

    private fun setToolbar() {
        val localization: Localization = Settings.getInstance().configuration.localization
        val checkout: Checkout = localization.checkout


        val title = checkout.shipping.title
        // The bottom menu shows only at the shipping step, and the last argument of
        // setToolbarTitle receives the opposite flag.
        val isBottomMenuShippingStep = Lib0.step == MyConsts.BOTTOM_MENU_SHIPPING_STEP
        bottomMenuVisible(isBottomMenuShippingStep)

        setToolbarTitle(title, true, false, "", isBottomMenuShippingStep.not())
    }



    companion object {
        /**
         * Passes isChoiceShipping to the constructor, which forwards it to each list and map page
         * it creates.
         */
        fun newInstance(isChoiceShipping: Boolean): ShippingsFragment{
            return ShippingsFragment(isChoiceShipping)
        }
    }

}
