/*
 * Drives a shipping screen with rows for transport company, country, state and city, plus a list
 * of distribution points for the current address; each row opens a bottom-sheet list when it has
 * more than one choice. State lives in a ShippingsViewModel scoped to the activity and in a
 * shipping-settings object. The saved address is loaded into the view model when the view is
 * created, and it is written back and persisted on pause. onResume either keeps that address or
 * clears it and asks LocationManager for a location, whose listener runs checkAddresses and then
 * requestAddresses. Observers on the address then refresh the list, the rows and the visibility of
 * the country and state rows.
 */
package demo.pixlpark.ru.ui.fragments.shippings.transport

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.Dialoger
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse
import demo.pixlpark.mylibrary.models.shipping.ShippingsSettings
import demo.pixlpark.ru.R
import demo.pixlpark.ru.databinding.ShippingsTransportFragmentBinding
import demo.pixlpark.ru.ui.fragments.BaseFragment
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel
import demo.pixlpark.ru.utils.LocationGettingListener
import demo.pixlpark.ru.utils.LocationManager
import demo.pixlpark.ru.utils.SettingsKeeper

// The default gives the no-argument constructor that the framework re-creates the fragment with.
class TransportCompaniesFragment(private val isChoiceShipping: Boolean = false) : BaseFragment() {
	private lateinit var viewModel: ShippingsViewModel
	private lateinit var binding: ShippingsTransportFragmentBinding
	val logTag = TransportCompaniesFragment::class.java.simpleName
	private var transportAdapter: TransportAdapter? = null
	var bottomSheetDialog: BottomSheetDialog? = null
	/**
	 * Stores the location first, then calls resetCountries, then checkAddresses, which passes the
	 * same location on to requestAddresses, and finally redraws the rows.
	 */
	private val onLocationGettingListener = object : LocationGettingListener {
		override fun onLoaded(location: Location?) {
			viewModel.currentLocation = location
			viewModel.resetCountries()
			checkAddresses(location)
			checkLocations()
		}
	}
	/**
	 * Read once when the fragment is constructed; this same object is later given the chosen step
	 * and the address to persist.
	 */
	private val shippingSettings = Settings.getShippingSettings()
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		viewModel = ViewModelProvider(requireActivity()).get(ShippingsViewModel::class.java)
		binding = DataBindingUtil.inflate(inflater, R.layout.shippings_transport_fragment, container, false)
		// The view model belongs to the activity, so an address already held there wins over the
		// saved one when the view is re-created.
		if (viewModel.shippingAddress.value == null) {
			viewModel.shippingAddress.value = shippingSettings.chosenTransportAddress
		}
		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner

		// location choice steps: 20 transport company, 21 country, 22 state, 23 city
		binding.transportLl.setOnClickListener { showList(ShippingsSettings.transportStep, viewModel.shippingsListWithTransportCompanyLd.value?.map { it.title }) }
		// A null list reaches showList unchanged, and showList then never shows the sheet.
		binding.countryLl.setOnClickListener { showList(ShippingsSettings.countriesStep, viewModel.shippingAddress.value?.countries) }
		binding.stateLl.setOnClickListener { showList(ShippingsSettings.statesStep, viewModel.shippingAddress.value?.states) }
		binding.cityLl.setOnClickListener { showList(ShippingsSettings.citiesStep, viewModel.shippingAddress.value?.cities) }
		// The adapter is kept in a field, so a new view reuses the same instance and its current
		// list.
		if (transportAdapter == null)
			transportAdapter = TransportAdapter(viewModel, isChoiceShipping)
		binding.transportShippingRv.adapter = transportAdapter
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The first address observer cancels any open sheet, copies the selected company title
		// into the view model and shows that address's distribution points, or an empty list when
		// the address is null.
		viewModel.shippingAddress.observe(viewLifecycleOwner, { response ->
			bottomSheetDialog?.cancel()
			val list = response?.distributionPoints
			viewModel.selectedTransportCompany.value = response?.selectedTransportCompany?.title
			transportAdapter?.submitList(list)
		})
		transportAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
			override fun onChanged() {
				// A full data change scrolls back to the top and hides the loader.
				binding.transportShippingRv.apply {
					(layoutManager as LinearLayoutManager).scrollToPosition(0)
				}
				showLoader(false)
			}

			override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				// Scrolls to where new rows begin; for example, filling an empty list with five
				// points gives positionStart 0, so the list shows its first row.
				binding.transportShippingRv.apply {
					(layoutManager as LinearLayoutManager).scrollToPositionWithOffset(positionStart, 0)
				}
				showLoader(false)
			}

			override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
				showLoader(false)
				binding.transportShippingRv.apply {
					(layoutManager as LinearLayoutManager).scrollToPosition(0)
				}
			}
		})
		viewModel.currentTransportCompanyName.observe(viewLifecycleOwner, { name ->
			Log.d(logTag, "observe transport company name " + name)
			// Asks for a new location only when the company title on screen differs from the title
			// stored in the settings.
			if (binding.transportCompanyTv.text != Settings.getShippingSettings().chosenTransportAddress?.selectedTransportCompany?.title) {
				updateLocation(onLocationGettingListener)
			}
		})
		viewModel.isDisposedShippingsResponse.observe(viewLifecycleOwner, { isDisposed ->
			if (isDisposed) {
				// Once the flag is true, the rows are redrawn and the city-not-found check runs
				// against the current address.
				checkLocations()
				checkAndShowCityNotFoundDialog()
			}
		})
		viewModel.shippingAddress.observe(viewLifecycleOwner, { response ->
			response?.run {
				// The country and state rows are hidden when their selected value is null or
				// empty; the city row always stays visible.
				if (selectedCountry.isNullOrEmpty()) {
					binding.countryLl.visibility = View.GONE
				} else {
					binding.countryLl.visibility = View.VISIBLE
				}
				if (selectedState.isNullOrEmpty()) {
					binding.stateLl.visibility = View.GONE
				} else {
					binding.stateLl.visibility = View.VISIBLE
				}
			}
		})
	}

	private fun showList(step: Int, list: List<String>?) {
		// The step is recorded before the list is built, so the step and the list shown are always
		// set together.
		shippingSettings.locationChoiceStep = step
		bottomSheetDialog?.cancel()
		// The instance is reused until onResume clears it, but it gets a fresh content view on
		// each call.
		bottomSheetDialog = bottomSheetDialog ?: BottomSheetDialog(requireContext())
		val transportListView: LinearLayout = View.inflate(context, R.layout.shippings_transport_list, null) as LinearLayout
		val rv = transportListView.findViewById<RecyclerView>(R.id.transport_rv)
		rv?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
		val adapter = LocationsAdapter(viewModel)
		rv.adapter = adapter
		bottomSheetDialog?.setContentView(transportListView)
		adapter.submitList(list)
		// Dismissing the sheet hands the adapter the same list again.
		bottomSheetDialog?.setOnDismissListener { adapter.submitList(list) }
		// The null check also lets the compiler treat list as non-null; a one-item list, such as a
		// single country, gets its content but the sheet is not shown.
		if (!list.isNullOrEmpty() && list.size > 1) {
			bottomSheetDialog?.show()
		}
	}

	override fun onResume() {
		super.onResume()
		showLoader(false)
		bottomSheetDialog = null
		// This is true when the company list is not loaded yet (null) or when it contains the
		// saved company, and a saved address also exists.
		if (viewModel.shippingsListWithTransportCompanyLd.value?.contains(Settings.getShippingSettings().chosenTransportAddress?.selectedTransportCompany) != false
			&& shippingSettings.chosenTransportAddress != null) {
			// Location and addresses are re-requested only when the saved company is missing from
			// a loaded list or nothing is saved. A saved address is kept also while no location is
			// known, so the country, state and city chosen before stay.
			initData()
			return
		}
		// The address is cleared before the request, so checkAddresses then starts from a new
		// ShippingAddressResponse and not from the stale one.
		viewModel.shippingAddress.value = null
		updateLocation(onLocationGettingListener)
		initData()
	}

	private fun initData() {
		viewModel.setTransportLocalization()
		checkLocations()
	}

	private fun updateLocation(locationGettingListener: LocationGettingListener) {
		Log.d(logTag, "getLocation ")
		LocationManager.getInstance().getLastKnownLocation(requireActivity(), locationGettingListener)
	}


	private fun checkAddresses(location: Location? = null) {
		// When an address exists, the value itself is changed in place, not a copy of it.
		val shippingAddressResponse = viewModel.shippingAddress.value ?: ShippingAddressResponse()
		val shippingsList = viewModel.shippingsListWithTransportCompanyLd.value
		if (shippingAddressResponse.selectedTransportCompany == null) {
			// With no company selected, the first in the list is used; this stays null if the list
			// is null or empty.
			shippingAddressResponse.selectedTransportCompany = shippingsList?.firstOrNull()
			viewModel.selectedTransportCompany.value = shippingAddressResponse.selectedTransportCompany?.title
		}
		val countriesEmpty: Boolean = shippingAddressResponse.selectedCountry.isNullOrBlank()
		val regionsEmpty: Boolean = shippingAddressResponse.selectedState.isNullOrBlank()
		val citiesEmpty: Boolean = shippingAddressResponse.selectedCity.isNullOrBlank()
		// The response is published only when country, state and city are all non-blank. For
		// example, a country with a blank state is not published, but requestAddresses still runs.
		if (!countriesEmpty && !regionsEmpty && !citiesEmpty) {
			viewModel.shippingAddress.value = shippingAddressResponse
		}
		viewModel.requestAddresses(location)
	}


	override fun onPause() {
		super.onPause()
		// Stored before SettingsKeeper.save, so the address present at pause is what gets
		// persisted; a null address is stored as null.
		shippingSettings.chosenTransportAddress = viewModel.shippingAddress.value
		showLoader(false)
		SettingsKeeper.save(requireContext())
	}

	private fun checkLocations() {
		val shippingCompanies: List<Shipping>? = viewModel.shippingsListWithTransportCompanyLd.value
		check(shippingCompanies, binding.transportCompanyTv)
		// Each row is clickable only when it has more than one option. For example, two companies
		// make the row clickable, while one or none does not.
		binding.transportLl.isClickable = (shippingCompanies?.size ?: 0) > 1
		val countries: List<String>? = viewModel.shippingAddress.value?.countries
		check(countries, binding.countryTv)
		binding.countryLl.isClickable = ((countries?.size ?: 0) > 1)
		val regions: List<String>? = viewModel.shippingAddress.value?.states
		check(regions, binding.regionTv)
		binding.stateLl.isClickable = (regions?.size ?: 0) > 1
		val cities: List<String>? = viewModel.shippingAddress.value?.cities
		check(cities, binding.cityTv)
		binding.cityLl.isClickable = (cities?.size ?: 0) > 1
	}

	private fun check(list: List<*>?, textview: TextView) {
		// getDimension returns pixels as a float; toInt later drops the fraction.
		val drawableSize = resources.getDimension(R.dimen._4sdp)
		if ((list?.size ?: 0) > 1) {
			// The arrow goes on the right side only when there is a real choice; otherwise every
			// compound drawable is removed.
			textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_black_24dp, 0)
			textview.compoundDrawablePadding = drawableSize.toInt()
		} else {
			textview.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
		}
	}

	private fun checkAndShowCityNotFoundDialog() {
		val cityIsNotFound = viewModel.shippingAddress.value?.distributionPoints.isNullOrEmpty()
		// The dialog needs the selected city to differ from both view-model values, empty and
		// isNotChosen, as well as an empty distribution-point list.
		val cityIsChosenByUser = viewModel.shippingAddress.value?.selectedCity != viewModel.empty
		val cityIsAutoChoice = viewModel.shippingAddress.value?.selectedCity != viewModel.isNotChosen
		if (cityIsNotFound && cityIsChosenByUser && cityIsAutoChoice) {
			Dialoger.show(
				requireContext(), null,
				Settings.getLocalization().checkout.cityNotFound.replace("$"+"city", viewModel.shippingAddress.value?.selectedCity ?: ""),
				Settings.getLocalization().errors.okButton, null, true, null
			)
		}
	}

	companion object {
		/**
		 * The flag goes to the constructor only, so a fragment re-created through the no-argument
		 * constructor gets false.
		 */
		fun newInstance(isChoiceShipping: Boolean): TransportCompaniesFragment = TransportCompaniesFragment(isChoiceShipping)
	}
}
