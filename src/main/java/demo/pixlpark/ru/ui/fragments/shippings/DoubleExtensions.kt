/*
 * Adds a check that a Double does not compare equal to zero.
 */
package demo.pixlpark.ru.ui.fragments.shippings

val Double.notZero: Boolean get() = this.compareTo(0) != 0
