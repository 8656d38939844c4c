/*
 * Reads Stripe init data from a map once, at construction: amount defaults to zero, invoiceId may
 * be null, and both keys must be present strings or the constructor throws.
 */
package demo.pixlpark.mylibrary.models.payments.stripe

import com.google.gson.internal.LinkedTreeMap
import java.math.BigDecimal

class StripeInitResponse(val data: LinkedTreeMap<String, Any>) {
    var amount: BigDecimal
    var invoiceId: Int?
    var secretKey: String
    var publishKey: String

    init {
         this.amount = (data["amount"] as Double?)?.let { BigDecimal.valueOf(it) } ?: BigDecimal.valueOf(0L)
         // Numbers arrive as Double, and toInt truncates, so 42.0 becomes 42.
         this.invoiceId = (data["invoiceId"] as Double?)?.let { it.toInt() }
         this.secretKey = data["secretKey"]!! as String
         this.publishKey = data["publishKey"]!! as String
    }

    override fun toString(): String {
        return "StripeInitResponse(" +
                "data=$data, \n" +
                "amount=$amount, \n" +
                "invoiceId=$invoiceId, \n" +
                "secretKey='$secretKey', \n" +
                "publishKey='$publishKey')"
    }


}
