/*
 * Shows shipping options as RecyclerView rows with a title and a localized cost line, and passes
 * the tapped row's Shipping to the callback given by the caller. Each view holder sets one click
 * handler when it is created, and that handler forwards to a swappable listener field. Every bind
 * replaces that field, so recycled rows report the item they currently show.
 */
package demo.pixlpark.ru.ui.fragments.order_forming

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.config.localization.checkout.Checkout
import demo.pixlpark.mylibrary.models.config.localization.checkout.Courier
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.ru.R
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingsList

class CouriersAdapter(private val context: Context,
                      private val couriersList: ShippingsList,
                      private val onCourierClickListener: (View, Shipping) -> Unit) : RecyclerView.Adapter<CouriersAdapter.CouriersVH>() {

    //Локализация
    private val checkoutLocalization: Checkout = Settings.getLocalization().checkout
    /**
     * Read once when the adapter is built, so later localization changes do not reach rows already
     * shown.
     */
    private val courier: Courier = checkoutLocalization.courier

    class CouriersVH(courierItemView: View) : RecyclerView.ViewHolder(courierItemView) {
        var courierTitle: TextView = courierItemView.findViewById(R.id.courierTitle)
        var courierCost: TextView = courierItemView.findViewById(R.id.courierCost)
        var onCourierClickListener: View.OnClickListener? = null

        init {
            // Reads the field at click time, so rebinding retargets clicks without registering
            // again; before any bind the field is null and a tap does nothing.
            courierItemView.setOnClickListener { v -> onCourierClickListener?.onClick(v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouriersVH {
        // Создаём новый элемент пользовательского интерфейса
        // Он ещё не содержит данных
        val courierItemView = LayoutInflater.from(context)
            .inflate(R.layout.forming_order_courier_list_item,
                     parent,
                     false)
        return CouriersVH(courierItemView)
    }

    override fun getItemCount(): Int {
        return couriersList.list.size
    }

    override fun onBindViewHolder(vh: CouriersVH, position: Int) {
        // Получаем курьера по позиции
        val courierItem = couriersList.list[position]
        vh.courierTitle.text = courierItem.title
        // Swaps the literal "$cost" placeholder for the price, e.g. a template "Cost: $cost" with
        // price "300" yields "Cost: 300".
        vh.courierCost.text = courier.cost_.replace("\$cost", courierItem.price)

        vh.onCourierClickListener = View.OnClickListener {
            onCourierClickListener(it, courierItem)
        }
    }

}
