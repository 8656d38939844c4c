/*
 * Retrofit endpoint that POSTs a FeedbackDto body to a per-call URL and emits the server's
 * FeedbackResponse.
 */
package demo.pixlpark.mylibrary.network.api.profile

import demo.pixlpark.mylibrary.models.profile.feedback.FeedbackDto
import demo.pixlpark.mylibrary.models.profile.feedback.FeedbackResponse
import demo.pixlpark.mylibrary.network.ClientAPI
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface FeedbackApi {

    @POST
    fun sendFeedback(@Url url: String, @Body feedback: FeedbackDto):Observable<FeedbackResponse>

    companion object {
        // Each call to service() runs create again on ClientAPI's Retrofit client.
        fun service(): FeedbackApi = ClientAPI.getRetrofitClient().create(FeedbackApi::class.java)
    }
}
