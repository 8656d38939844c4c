package demo.pixlpark.ru.ui.custom.dropdownlist

/**
 * The choice shared between a dropdown list and its owner. Every new chosenPosition is passed to
 * the observer, if one is set. -1 means nothing is chosen.
 */
class DropdownItem {

    var title: String = ""
    var description: String = ""
    private var observer: Observer? = null

    var chosenPosition: Int = -1
        set(value) {
            field = value
            observer?.onChosen(value)
        }

    fun setObserver(observer: Observer?) {
        this.observer = observer
    }

    fun interface Observer {
        fun onChosen(position: Int)
    }
}
