// Stands in for ru.quasano.sdk.gui.dialog.PopupView of the unserved ru.quasano GUI library: the
// views and setters PopupDialogFragment uses, laid out plainly in one column.
package ru.quasano.sdk.gui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PopupView(context: Context) : LinearLayout(context) {

    /**
     * The action button; while progress is shown it is disabled.
     */
    class ActionView(context: Context) : Button(context) {
        fun showProgress(show: Boolean) {
            isEnabled = !show
        }
    }

    val closeView = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
    val imageView = ImageView(context)
    val titleView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    val textContentView = TextView(context)
    val listContentView = LinearLayout(context).apply {
        orientation = VERTICAL
        visibility = GONE
    }
    val actionView = ActionView(context)
    val hideView = Button(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        listOf(imageView, titleView, textContentView, listContentView, actionView, hideView).forEach { addView(it) }
    }

    fun setListContentItems(items: List<String>) {
        listContentView.removeAllViews()
        items.forEach { listContentView.addView(TextView(context).apply { text = it }) }
    }

    fun setTitleListContentItems(items: List<Pair<String, String>>) {
        listContentView.removeAllViews()
        items.forEach { (title, text) ->
            listContentView.addView(TextView(context).apply {
                this.text = title
                setTypeface(typeface, Typeface.BOLD)
            })
            listContentView.addView(TextView(context).apply { this.text = text })
        }
    }
}
