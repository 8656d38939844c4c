/*
 * Holds the WayForPay init url and an optional error message.
 */
package demo.pixlpark.mylibrary.models.payments.wayforpay

data class InitWayForPay(val url: String, val error: String?) {
    override fun toString(): String {
        return "InitWayForPay(url=$url, error=$error)"
    }
}
