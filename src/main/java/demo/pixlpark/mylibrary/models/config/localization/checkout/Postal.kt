package demo.pixlpark.mylibrary.models.config.localization.checkout

/**
 * Every label is nullable, so callers must handle missing strings.
 */
data class Postal(
    //Предоставляет локализованные обозначения для всего что может понадобиться в процессе оформления
    var company: String?,
    var country: String?,
    var state: String?,
    var city: String?,
    var notSelected: String?
)
