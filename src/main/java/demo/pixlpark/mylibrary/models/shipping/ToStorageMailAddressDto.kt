/*
 * Holds one storage mail point's id, contact details, work time and string coordinates.
 */
package demo.pixlpark.mylibrary.models.shipping

data class ToStorageMailAddressDto (
    var id: Int,
    var title:String,
    var phone:String,
    var fullAddress:String,
    var workTime:String,
    var longitude:String,
    var Latitude:String
)
