/*
 * Builds a FeedbackRepository around a given FeedbackApi, making a new instance on every call.
 */
package demo.pixlpark.mylibrary.network.repository.feedback

import demo.pixlpark.mylibrary.network.api.profile.FeedbackApi

object FeedbackProvider {

    fun provideRepository(service: FeedbackApi): FeedbackRepository {
        return FeedbackRepository(service)
    }
}
