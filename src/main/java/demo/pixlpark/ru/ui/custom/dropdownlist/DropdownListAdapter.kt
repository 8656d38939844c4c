/*
 * Shows a list of radio-button rows, each with a title and an optional description, and keeps the
 * chosen row in a shared DropdownItem. Binding reads item.chosenPosition to decide which radio is
 * checked. A row click checks its radio, writes the row's position, title and description into the
 * same item, and then calls itemClickListener with the position. The view holder sends row clicks
 * on to a listener that is set again on every bind.
 */
package demo.pixlpark.ru.ui.custom.dropdownlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import demo.pixlpark.ru.R

/**
 * When descriptionsList is given, it must have an entry for every title index, because both
 * binding and clicks index it by position.
 */
class DropdownListAdapter(private val context: Context, private val titlesList: List<String>, private val descriptionsList: List<String>? = null, private val itemClickListener: (Int) -> Unit, private val item: DropdownItem) : RecyclerView.Adapter<DropdownListAdapter.DropdownVH>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownVH {
        return DropdownVH(LayoutInflater.from(context).inflate(R.layout.dropdown_list_dialog_item, parent, false))
    }

    override fun getItemCount() = titlesList.size

    override fun onBindViewHolder(vh: DropdownVH, position: Int) {
        // The checked state comes from item.chosenPosition and not from the recycled view, so a
        // reused row does not keep a stale check.
        vh.radioButton.isChecked = position == item.chosenPosition
        vh.title.text = titlesList[position]
        vh.decription.text = descriptionsList?.get(position) ?: ""

        // This is replaced on each bind so that the captured position and texts match the row now
        // shown.
        vh.onClickListener = View.OnClickListener {
            vh.radioButton.isChecked = true
            item.chosenPosition = position
            item.title = titlesList[position]
            item.description = descriptionsList?.get(position) ?: ""
            itemClickListener(position)
        }
    }

    class DropdownVH(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        var radioButton: RadioButton = itemLayoutView.findViewById(R.id.dropdownRadioButton)
        var title: TextView = itemLayoutView.findViewById(R.id.dropdownTitleDialogTextView)
        var decription: TextView = itemLayoutView.findViewById(R.id.dropdownPriceDialogTextView)

        /**
         * This must be assigned in onBindViewHolder before any click, because the row's own click
         * handler reads it.
         */
        lateinit var onClickListener: View.OnClickListener

        init {
            itemLayoutView.setOnClickListener(View.OnClickListener {
                onClickListener.onClick(it)
            })
        }
    }

}
