/*
 * Converts a map of card-payment init data into two BigDecimal amounts in the constructor, each
 * parsed in its own try block.
 */
package demo.pixlpark.mylibrary.models.payments.card

import com.google.gson.internal.LinkedTreeMap
import java.math.BigDecimal

class PaymentCardsInitResponse(val data: LinkedTreeMap<String, Any>) {

    var userBalance: BigDecimal? = null
    var availablePrice: BigDecimal? = null

    init {
        try {
            // A missing key leaves this null, and a non-Double value falls back to zero; going
            // through toString keeps 12.5 as exactly 12.5.
            availablePrice = (data["availablePrice"] as Double?)?.let { BigDecimal(it.toString()) }
        } catch (ex: Exception) {
            availablePrice = BigDecimal.ZERO
        }

        try {
            // Here a missing key also throws, so the balance becomes zero.
            userBalance = BigDecimal((data["userBalance"] as Double).toString())
        } catch (ex: Exception) {
            userBalance = BigDecimal.ZERO
        }
    }

    override fun toString(): String {
        return """
                PaymentCartInitResponse(
                    userBalance=$userBalance, 
                    availablePrice=$availablePrice
                )
                """
    }


}
