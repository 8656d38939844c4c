package demo.pixlpark.mylibrary.models.config.localization

/**
 * Every field is non-null, so all strings must be supplied.
 */
data class Feedback(
    //Описывает все необходимые для страницы "Обратной связи" локализованные строки
    val title: String,
    val message: String,
    val name: String,
    val mail: String,
    val sendButton: String,
    val thanksTitle: String
)
