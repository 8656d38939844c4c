package demo.pixlpark.ru.ui.fragments.shippings.maps.yandex

import androidx.lifecycle.ViewModel

/**
 * Declares a ViewModel subclass that holds no state and adds no methods.
 */
class YandexMapViewModel : ViewModel() {
}
