/*
 * Holds mutable shipping-selection state: loaded shipping lists, chosen point, courier, map and
 * transport shippings, a transport address, order creation data, and view flags such as the
 * current tab and location step.
 */
package demo.pixlpark.mylibrary.models.shipping

data class ShippingsSettings(
    var shippings: List<Shipping>? = null,

    var chosenPointShipping:Shipping?=null,

    var companyShippings: List<Shipping>? = null,
    var chosenCourierShipping:Shipping?=null,
    var chosenTransportAddress:ShippingAddressResponse?=null,
    var shippingsWithLocations:List<Shipping>?=null,

    var chosenMapShipping:Shipping?=null,
    var chosenMapTransportShipping:Shipping?=null,

    var orderCreationData:OrderCreationData? = null,
    var filtredShippingList: List<Shipping>? = null,

    var isShowFilteredShippingsList: Boolean = false,
    var currrentTabItem: Int = 0,
    var display:Boolean = false,

    var locationChoiceStep: Int = countriesStep
){

    /**
     * Resets every field to its constructor default except display, which keeps its value across a
     * reset.
     */
    fun clear(){
        shippings = null
        chosenPointShipping = null
        companyShippings = null
        chosenCourierShipping = null
        chosenTransportAddress = null
        shippingsWithLocations = null
        chosenMapShipping = null
        chosenMapTransportShipping = null
        orderCreationData = null
        filtredShippingList = null
        currrentTabItem = 0
        isShowFilteredShippingsList = false
        locationChoiceStep = countriesStep
    }

    companion object{
        const val pointDisplay = false
        const val mapDisplay = true
        /**
         * Step codes run from 20 to 23; countriesStep is the default for locationChoiceStep, both
         * in the constructor and in clear.
         */
        const val transportStep = 20
        const val countriesStep = 21
        const val statesStep = 22
        const val citiesStep = 23

    }
}
