/*
 * Mutable, optional texts for an error dialog's title, message and two buttons.
 */
package demo.pixlpark.mylibrary.network.errors

data class ErrorData(
    var title: String? = null,
    var message: String? = null,
    var okButtonTitle: String? = null,
    var cancelButtonTitle: String? = null
){

}
