package demo.pixlpark.mylibrary.models.config.localization

/**
 * Only the title is held here, and it may be null.
 */
data class About(
    //Заголовок страницы "О приложении" / "Страница поддержки"
    var title: String?
)
