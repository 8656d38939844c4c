/*
 * Reports a feedback submission's id and whether it succeeded.
 */
package demo.pixlpark.mylibrary.models.profile.feedback

data class FeedbackResponse(
    var id: Int,
    var isSuccess: Boolean

) {
    override fun toString(): String {
        return "FeedbackResponse(id=$id, isSuccess=$isSuccess)"
    }
}
