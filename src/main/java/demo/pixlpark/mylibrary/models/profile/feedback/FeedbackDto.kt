/*
 * Carries a feedback message with its author's email, phone and name; every field is required and
 * mutable.
 */
package demo.pixlpark.mylibrary.models.profile.feedback

data class FeedbackDto(
    var authorEmail: String,
    var authorPhone: String,
    var authorName: String,
    var message: String
) {
    override fun toString(): String {
        return "FeedbackDto(authorEmail=$authorEmail, authorPhone=$authorPhone, authorName=$authorName, message=$message)"
    }

}
