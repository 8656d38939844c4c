package demo.pixlpark.ru.ui.fragments.shippings.maps.yandex

/**
 * Declares a class with no members, constructor or behaviour.
 */
class YandexMapView
