/*
 * Builds a PaymentRepository around a given PaymentApi, making a new instance on every call.
 */
package demo.pixlpark.mylibrary.network.repository.payment

import demo.pixlpark.mylibrary.network.api.paymentApi.PaymentApi

object PaymentProvider {
    fun provideRepository(service: PaymentApi): PaymentRepository {
        return PaymentRepository(service)
    }
}
