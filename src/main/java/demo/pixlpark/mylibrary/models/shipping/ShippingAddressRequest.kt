/*
 * Describes a shipping location by place names and coordinates; every field defaults to null, so
 * any subset can be sent.
 */
package demo.pixlpark.mylibrary.models.shipping

data class ShippingAddressRequest(
    var country: String? = null,
    var region: String? = null,
    var city: String? = null,
    var longitude: Float? = null,
    var latitude: Float? = null
) {
    override fun toString(): String {
        return "ShippingAddressRequest(country=$country, region=$region, city=$city, longitude=$longitude, latitude=$latitude)"
    }
}
