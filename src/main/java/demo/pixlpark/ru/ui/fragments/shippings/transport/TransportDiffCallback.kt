/*
 * Lets ListAdapter match old and new rows by Shipping id, and redraw a matched row only when the
 * whole objects differ by equals.
 */
package demo.pixlpark.ru.ui.fragments.shippings.transport

import androidx.core.util.ObjectsCompat
import androidx.recyclerview.widget.DiffUtil
import demo.pixlpark.mylibrary.models.shipping.Shipping

class TransportDiffCallback : DiffUtil.ItemCallback<Shipping>() {
    override fun areItemsTheSame(oldItem: Shipping, newItem: Shipping): Boolean {
        return ObjectsCompat.equals(oldItem.id, newItem.id)
    }

    override fun areContentsTheSame(oldItem: Shipping, newItem: Shipping): Boolean {
        return ObjectsCompat.equals(oldItem, newItem)
    }

}
