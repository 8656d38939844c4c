package demo.pixlpark.mylibrary.models.config.maps

/**
 * yandex is non-null, so Maps cannot exist without Yandex settings.
 */
data class Maps(
    //Настройки сервиса карт Яндекс
    var yandex : Yandex)
