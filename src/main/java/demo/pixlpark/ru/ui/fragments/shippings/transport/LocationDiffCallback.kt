package demo.pixlpark.ru.ui.fragments.shippings.transport

import androidx.recyclerview.widget.DiffUtil

/**
 * Locations are plain names, so a row is the same item exactly when the names are equal.
 */
class LocationDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

}
