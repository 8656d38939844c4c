/*
 * Exposes a Stripe client, which may be null, through a single accessor.
 */
package demo.pixlpark.ru.utils.paymentsCreator

import com.stripe.android.Stripe

interface StripeInterface {
    fun stripe(): Stripe?
}
