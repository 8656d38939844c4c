/*
 * Loads the available shipping options and, for a chosen transport company, its address data, and
 * publishes the results through LiveData for a fragment to observe. getShippings chains a token
 * request into the shipping-list request, then successShippingResponse splits the list by type
 * into own pickup points and transport companies, sets one of three display flags and may group
 * pickup points by photolabTitle. requestAddresses must run after that, because it reads the
 * transport-company list, and it sends the current country, state and city selection to the
 * addresses endpoint. Replies are merged into the single shippingAddress object, which
 * checkSelectedLocation and the reset methods change in place before republishing it.
 */
package demo.pixlpark.ru.ui.fragments.shippings

import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressRequest
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse
import demo.pixlpark.mylibrary.network.ErrorResponse
import demo.pixlpark.mylibrary.network.TokenController
import demo.pixlpark.mylibrary.network.api.ShippingApi
import demo.pixlpark.mylibrary.network.errors.ErrorController
import demo.pixlpark.mylibrary.network.repository.shipping.ShippingProvider
import demo.pixlpark.mylibrary.network.repository.token.Token
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ShippingsViewModel : ViewModel() {
    val logTag = ShippingsViewModel::class.simpleName

    var errorResponseLd = MutableLiveData<ErrorResponse>()
    var shippingsListLd = MutableLiveData<List<Shipping>>()
    var companyShippingsPointListLd = MutableLiveData<List<Shipping>>()
    var shippingsListWithTransportCompanyLd = MutableLiveData<List<Shipping>>()
    var transportShippingsListWithLocationLd = MutableLiveData<List<Shipping>>()
    var result = MutableLiveData<List<Shipping>>()
    var shippingAddress = MutableLiveData<ShippingAddressResponse>()
    var distributionPoints = MutableLiveData<Shipping>()
    /**
     * Pickup points keyed by photolabTitle, filled by groupShippingsByCompanies with a fresh map
     * each time.
     */
    var companiesHashMap = MutableLiveData<HashMap<String, ArrayList<Shipping>>>()
    var isShowLoader = MutableLiveData<Boolean>()
    var displayType = MutableLiveData<Boolean>()

    var selectedTransportCompany = MutableLiveData<String>()
    var companyLabelLd = MutableLiveData<String>()
    var countryLabelLd = MutableLiveData<String>()
    var stateLabelLd = MutableLiveData<String>()
    var cityLabelLd = MutableLiveData<String>()

    /**
     * After a successful shipping load exactly one of these three is true when at least one list
     * has entries, and all three are false when both lists are empty.
     */
    var isOnlyCompanyPoints = MutableLiveData<Boolean>()
    var isOnlyTransportPoints = MutableLiveData<Boolean>()
    var isTransportAndCompanyPoints = MutableLiveData<Boolean>()


    var isRunOrderFormingFragment = MutableLiveData<Boolean>()

    var isRunCategoryFragment = MutableLiveData<Boolean>()



    /**
     * Holds only the address-request subscription, so successAddressesShippingResponse can dispose
     * it; the getShippings subscription is not kept.
     */
    var shippingsResponseObservable: Disposable? = null

    var currentLocation: Location? = null
    /**
     * Set when the current address request carries coordinates, so an empty reply can trigger one
     * retry without them.
     */
    var isGettingAddressesWithLocation: Boolean = false
    var isRequestingAddreses: Boolean = false

    /**
     * Placeholder for a level that cannot be chosen yet because the level above it has no
     * selection.
     */
    val empty = "-"

    /**
     * Replaced by the localized text each time checkSelectedLocation runs, so comparisons against
     * it use the latest value.
     */
    var isNotChosen: String? = "Не выбрано"

    var currentTransportCompanyName = MutableLiveData<String>()

    var chosenCityName: String? = null

    var isDisposedShippingsResponse = MutableLiveData<Boolean>()




    /**
     * The two flags are forwarded to TokenController; errorShippingResponse sets them after an
     * auth error to retry with fresh tokens.
     */
    fun getShippings(isRequestNewAppToken: Boolean = false, isRequestNewUserToken: Boolean = false) {
        isShowLoader.value = true
        // Work runs on the io scheduler, and results are delivered on the main thread because
        // LiveData.value may only be set there.
        tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            ?.flatMap { token -> shippingObservable(token) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                successShippingResponse(it)
            }, {
                errorShippingResponse(it)
            })
    }

    private fun tokenObservable(isRequestNewAppToken: Boolean = false, isRequestNewUserToken: Boolean = false): Observable<Token>? {
        return TokenController.tokenObservable(isRequestNewAppToken, isRequestNewUserToken)
            .subscribeOn(Schedulers.io())
    }

    private fun shippingObservable(token: Token): Observable<List<Shipping>> {
        return ShippingProvider.provideRepository(ShippingApi.service())
            .getShippings(token)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Also receives failures from requestAddresses, so a failed address request is repeated or
     * token-retried through getShippings, not requestAddresses.
     */
    private fun errorShippingResponse(it: Throwable) {
        Log.d(logTag, "errorShippingResponse error")
        isShowLoader.value = false
        it.printStackTrace()
        val errorResponse = ErrorController.getErrorResponse(it)

        // The repeat action reruns getShippings with default flags, so a manual repeat does not
        // force new tokens.
        errorResponse.repeatListener = OkClickListener {
            getShippings()
        }

        val isAppAuthError = ErrorController.isAppAuthError(errorResponse)
        val isUserAuthError = ErrorController.isUserAuthError(errorResponse)

        // Auth failures retry at once with new tokens instead of showing an error; every other
        // failure is published to errorResponseLd.
        if (isAppAuthError || isUserAuthError) {
            getShippings(isAppAuthError, isUserAuthError)
        }
        else {
            errorResponseLd.value = errorResponse
            Log.d(logTag, "errorShippingResponse error $errorResponse")
        }
    }

    private fun successShippingResponse(it: List<Shipping>?) {
        Log.d(logTag, "fragment successShippingResponse")

        // All flags are cleared first, so a reload does not keep a flag set by an earlier,
        // different result.
        isOnlyCompanyPoints.value = false
        isTransportAndCompanyPoints.value = false
        isOnlyTransportPoints.value = false
        shippingsListLd.value = it
        // type 1 - own pickup points, type 3 - transport companies
        companyShippingsPointListLd.value = it?.filter { it.type == 1 }
        shippingsListWithTransportCompanyLd.value = it?.filter { it.type == 3 }

        // Example: 2 type-1 points and 0 type-3 entries set only isOnlyCompanyPoints; 2 and 1 set
        // isTransportAndCompanyPoints; 0 and 1 set isOnlyTransportPoints.
        if (!companyShippingsPointListLd.value.isNullOrEmpty()) {
            //отображаем только самовывоз магазин
            if(shippingsListWithTransportCompanyLd.value.isNullOrEmpty()) {
                isOnlyCompanyPoints.value = true
            }
        }
        if (!companyShippingsPointListLd.value.isNullOrEmpty()) {
            //отображаем компании
            if(!shippingsListWithTransportCompanyLd.value.isNullOrEmpty()) {
                isTransportAndCompanyPoints.value = true
            }
        }
        if (companyShippingsPointListLd.value.isNullOrEmpty()) {
            //отображаем только трансп компании
            if(!shippingsListWithTransportCompanyLd.value.isNullOrEmpty()) {
                isOnlyTransportPoints.value = true
            }
        }

        isShowLoader.value = false
        // Pickup points are grouped only when the configuration flag isFirstSelectShipping is
        // true.
        val updatedCurrentDay = Settings.getInstance().configuration.isFirstSelectShipping
        if (updatedCurrentDay!!) {

            groupShippingsByCompanies(companyShippingsPointListLd.value as ArrayList<Shipping>?)
        }
    }

    /**
     * Builds a map from photolabTitle to the points with that title, keeping their list order.
     * Example: A("X"), B("Y"), C("X") gives {"X": [A, C], "Y": [B]}. A null list publishes an
     * empty map.
     */
    private fun groupShippingsByCompanies(shippingsList: ArrayList<Shipping>?) {
            val distributionPointsHashMap = HashMap<String, ArrayList<Shipping>>()

            shippingsList?.forEach {
                // The first point with a title starts a new list, and later points are appended to
                // the list already stored.
                val shippingPointsList = if (distributionPointsHashMap.containsKey(it.photolabTitle)) {
                    distributionPointsHashMap[it.photolabTitle]
                }
                else {
                    arrayListOf()
                }
                shippingPointsList?.add(it)

                distributionPointsHashMap[it.photolabTitle] = shippingPointsList!!
            }

            companiesHashMap.value = distributionPointsHashMap

    }

    /**
     * Запрашивает все нужные данные для настройки фрагмента
     */
    fun requestAddresses(location: Location? = null) {
        Log.d(logTag, "requestAddresses location $location")
        isShowLoader.value = true
        val shippings = shippingsListWithTransportCompanyLd.value

        Log.d(logTag, "getAddresses shippings $shippings")

        // Without transport companies there is nothing to ask addresses for, so the loader is
        // hidden and no request is sent.
        if (shippings.isNullOrEmpty()) {
            isShowLoader.value = false
            return
        }

        // Keeps the company already stored in the address data, and falls back to the first
        // transport company on the first request.
        val selectedShipping = shippingAddress.value?.selectedTransportCompany ?: shippings.first()
        selectedTransportCompany.value = selectedShipping.title
        Log.d(logTag, "getAddresses shipping $selectedShipping")
        isGettingAddressesWithLocation = location != null
        // The request body is built now from the current selections in shippingAddress, before the
        // token arrives.
        shippingsResponseObservable = checkTokensAndGetAddressesObservable(selectedShipping, location)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                successAddressesShippingResponse(it)
            }, {
                errorShippingResponse(it)
            })
    }

    /**
     * Each label falls back to an English word when the localization has no value.
     */
    fun setTransportLocalization() {
        //Локалихация всех полей
        companyLabelLd.value = Settings.getLocalization().checkout.postal.company ?: "Company"
        countryLabelLd.value = Settings.getLocalization().checkout.postal.country ?: "Country"
        stateLabelLd.value = Settings.getLocalization().checkout.postal.state ?: "State"
        cityLabelLd.value = Settings.getLocalization().checkout.postal.city ?: "City"

    }

    private fun successAddressesShippingResponse(shippingAddressResponse: ShippingAddressResponse?) {
        isShowLoader.value = false
        Log.d(logTag, "successAddressesShippingResponse isGettingAddressesWithLocation $isGettingAddressesWithLocation &  ${GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(shippingAddressResponse)}")

        // A location-based request that returns no distribution points is retried once without
        // coordinates; the flag is cleared first so the retry cannot loop.
        if (isGettingAddressesWithLocation && shippingAddressResponse?.distributionPoints == null) {
            Log.d(logTag, "successAddressesShippingResponse isGettingAddressesWithLocation requestAddresses again")
            isGettingAddressesWithLocation = false
            requestAddresses()
            return
        }

        shippingAddress.value = parseAddressesResponse(shippingAddressResponse)
        // The merged address data is also stored in the shared shipping settings.
        Settings.getShippingSettings().chosenTransportAddress = shippingAddress.value
        isRequestingAddreses = false

        // Disposing the finished subscription releases it, and the disposed state is published for
        // observers.
        shippingsResponseObservable?.dispose()
        isDisposedShippingsResponse.value = shippingsResponseObservable?.isDisposed
    }

    /**
     * Merges the reply into the object already held in shippingAddress. Country, state and city
     * lists are replaced only when the reply has entries. The selected values and distribution
     * points are always overwritten, even with null. With no current object, the reply itself is
     * used.
     */
    private fun parseAddressesResponse(shippingAddressResponse: ShippingAddressResponse?): ShippingAddressResponse? {
        val currentShippingAddress = shippingAddress.value

        if (!shippingAddressResponse?.cities.isNullOrEmpty()) {
            currentShippingAddress?.cities = shippingAddressResponse?.cities
        }
        if (!shippingAddressResponse?.states.isNullOrEmpty()) {
            currentShippingAddress?.states = shippingAddressResponse?.states
        }
        if (!shippingAddressResponse?.countries.isNullOrEmpty()) {
            currentShippingAddress?.countries = shippingAddressResponse?.countries
        }

        (currentShippingAddress ?: shippingAddressResponse)?.apply {
            selectedCity = shippingAddressResponse?.selectedCity
            selectedState = shippingAddressResponse?.selectedState
            selectedCountry = shippingAddressResponse?.selectedCountry
            distributionPoints = shippingAddressResponse?.distributionPoints
        }
        checkSelectedLocation(currentShippingAddress ?: shippingAddressResponse)

        return currentShippingAddress ?: shippingAddressResponse
    }

    /**
     * Fills blank selections with placeholders, top level first. Example: countries [A, B] with
     * nothing selected gives country isNotChosen, then state "-" and city "-". A reply with no
     * countries leaves country blank, so state becomes isNotChosen only when the states list has
     * entries.
     */
    private fun checkSelectedLocation(currentShippingAddress: ShippingAddressResponse?) {

        isNotChosen = Settings.getLocalization().checkout.postal.notSelected

        if (currentShippingAddress?.selectedCountry.isNullOrBlank()) {
            currentShippingAddress?.selectedCountry =
                if (currentShippingAddress?.countries?.firstOrNull().isNullOrBlank()) "" else isNotChosen
        }
        // State depends on the country result above it, so this order must be kept.
        if (currentShippingAddress?.selectedState.isNullOrBlank()) {
            currentShippingAddress?.selectedState =
                if (currentShippingAddress?.selectedCountry == isNotChosen) {
                    empty
                } else {
                    if (currentShippingAddress?.states.isNullOrEmpty()) "" else isNotChosen
                }
        }

        // City becomes isNotChosen only when a state is actually selected or was left blank;
        // otherwise it becomes "-".
        if (currentShippingAddress?.selectedCity.isNullOrBlank()) {
            val isStateNotChosen = currentShippingAddress?.selectedState == isNotChosen
            currentShippingAddress?.selectedCity = if (currentShippingAddress?.selectedState == empty || isStateNotChosen) empty else isNotChosen
        }
    }

    /**
     * Clears everything below country and drops all lists and points, so the next request starts
     * again from the country level.
     */
    fun resetCountries() {
        val currentAddressResponse = shippingAddress.value
        currentAddressResponse?.selectedCountry = isNotChosen
        currentAddressResponse?.selectedState = empty
        currentAddressResponse?.selectedCity = empty
        currentAddressResponse?.countries = null
        currentAddressResponse?.cities = null
        currentAddressResponse?.states = null
        currentAddressResponse?.distributionPoints = null

        shippingAddress.value = currentAddressResponse
    }

    /**
     * Also drops the states list, so it has to be fetched again before a state can be picked.
     */
    fun resetStates() {
        val currentAddressResponse = shippingAddress.value
        currentAddressResponse?.selectedState = isNotChosen
        currentAddressResponse?.selectedCity = empty
        currentAddressResponse?.cities = null
        currentAddressResponse?.states = null
        currentAddressResponse?.distributionPoints = null

        shippingAddress.value = currentAddressResponse
    }

    /**
     * Keeps country and state but clears city choices and the points that depend on them.
     */
    fun resetCities() {
        val currentAddressResponse = shippingAddress.value
        currentAddressResponse?.selectedCity = isNotChosen
        currentAddressResponse?.cities = null
        currentAddressResponse?.distributionPoints = null
        shippingAddress.value = currentAddressResponse
    }

    private fun errorAddressesShippingResponse(list: List<Shipping>?) {
        Log.d(logTag, "errorAddressesShippingResponse $list")
        shippingsListWithTransportCompanyLd.value = list
    }

    /**
     * A null shipping sends id -1 to the addresses endpoint, and the token is requested without
     * forcing a refresh.
     */
    private fun checkTokensAndGetAddressesObservable(shipping: Shipping?, location: Location? = null): Observable<ShippingAddressResponse>? {
        val shippingAddressRequest = shippingAddressRequest(location)
        val shippingId = shipping?.id ?: -1

        return tokenObservable()
            ?.flatMap { addressesObservable(it, shippingId, shippingAddressRequest) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    private fun shippingAddressRequest(location: Location?): ShippingAddressRequest {
        val currentAddressResponse = shippingAddress.value

        var city: String? = currentAddressResponse?.selectedCity
        var region: String? = currentAddressResponse?.selectedState
        var country: String? = currentAddressResponse?.selectedCountry

        // The filter predicate tests the whole string, not each character, so a placeholder
        // becomes an empty string and any other value stays as it is. Example: "-" becomes "" and
        // "Omsk" stays "Omsk".
        city = city?.filter { city != empty && city != isNotChosen }
        region = region?.filter { region != empty && region != isNotChosen }
        country = country?.filter { country != empty && country != isNotChosen }

        val request = ShippingAddressRequest()
        // Coordinates are narrowed from Double to Float and stay null without a location.
        request.longitude = location?.longitude?.toFloat()
        request.latitude = location?.latitude?.toFloat()
        request.city = city
        request.region = region
        request.country = country
        return request
    }

    /**
     * Calls the repository for the addresses of one shipping, using the given token and request
     * body.
     */
    private fun addressesObservable(
        token: Token, shippingId: Int,
        shippingAddressRequest: ShippingAddressRequest
    ): Observable<ShippingAddressResponse> {
        return ShippingProvider.provideRepository(ShippingApi.service())
            .getShippingAddresses(token, shippingId, shippingAddressRequest)
            .subscribeOn(Schedulers.io())
    }
}
