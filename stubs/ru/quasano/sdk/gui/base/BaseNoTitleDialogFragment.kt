// Stands in for ru.quasano.sdk.gui.base.BaseNoTitleDialogFragment of the unserved ru.quasano GUI
// library: a DialogFragment whose dialog has no title.
package ru.quasano.sdk.gui.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

open class BaseNoTitleDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }
}
