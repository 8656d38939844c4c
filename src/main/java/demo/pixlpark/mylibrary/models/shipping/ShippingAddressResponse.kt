/*
 * Holds shipping address choices: the selected transport company and place, plus lists of
 * countries, states, cities and distribution points to choose from. Unset selections default to
 * "-" rather than null, while the lists and the company default to null.
 */
package demo.pixlpark.mylibrary.models.shipping

data class ShippingAddressResponse(
    var selectedTransportCompany: Shipping? = null,
    var selectedCountry: String? = "-",
    var selectedState: String? = "-",
    var selectedCity: String? = "-",
    var countries: List<String>? = null,
    var states: List<String>? = null,
    var cities: List<String>? = null,
    var distributionPoints: List<Shipping>? = null,
) {
    override fun toString(): String {
        return "ShippingAddressResponse(selectedTransportCompany=$selectedTransportCompany, selectedCountry=$selectedCountry, selectedState=$selectedState, selectedCity=$selectedCity, countries=$countries, states=$states, cities=$cities, distributionPoints=$distributionPoints)"
    }

}
