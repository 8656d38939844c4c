package demo.pixlpark.ru.ui.fragments.profile.confirmation

/**
 * Whole string must match: "007" is true, "" and "12a" are false.
 */
val String.containsOnlyDigits: Boolean
    get() {
        val regex = Regex("[0-9]+")
        return regex.matches(this)
    }
