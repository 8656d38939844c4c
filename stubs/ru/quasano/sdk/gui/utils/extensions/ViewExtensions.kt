// Stands in for the view extensions of the unserved ru.quasano GUI library
// (ru.quasano.sdk.gui.utils.extensions): show, hide and setVisible.
package ru.quasano.sdk.gui.utils.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}
