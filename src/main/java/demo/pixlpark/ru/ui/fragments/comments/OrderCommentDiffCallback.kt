/*
 * Tells DiffUtil that two comments are the same row when their ids are equal, and unchanged when
 * the objects are equal by OrderComment's equals; ObjectsCompat.equals treats two null ids as
 * equal.
 */
package demo.pixlpark.ru.ui.fragments.comments

import androidx.core.util.ObjectsCompat
import androidx.recyclerview.widget.DiffUtil
import demo.pixlpark.mylibrary.models.orders.OrderComment

class OrderCommentDiffCallback : DiffUtil.ItemCallback<OrderComment>() {
    override fun areItemsTheSame(oldItem: OrderComment, newItem: OrderComment): Boolean {
        return ObjectsCompat.equals(oldItem.id, newItem.id)
    }

    override fun areContentsTheSame(oldItem: OrderComment, newItem: OrderComment): Boolean {
        return ObjectsCompat.equals(oldItem, newItem)
    }

}
