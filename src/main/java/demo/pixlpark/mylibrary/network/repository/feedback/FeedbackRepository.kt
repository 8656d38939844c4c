/*
 * Sends feedback through FeedbackApi: the caller supplies the full URL and the FeedbackDto, and
 * the Observable from the API is returned as it is, with no mapping or error handling here.
 */
package demo.pixlpark.mylibrary.network.repository.feedback

import demo.pixlpark.mylibrary.models.profile.feedback.FeedbackDto
import demo.pixlpark.mylibrary.models.profile.feedback.FeedbackResponse
import demo.pixlpark.mylibrary.network.api.profile.FeedbackApi

import io.reactivex.rxjava3.core.Observable

class FeedbackRepository(val service: FeedbackApi) {

    fun sendFeedback(url: String, feedback: FeedbackDto): Observable<FeedbackResponse> {
        return service.sendFeedback(url, feedback)
    }
}
