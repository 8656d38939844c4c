/*
 * Shows Shipping items in a RecyclerView and turns taps on them into signals on a
 * ShippingsViewModel. The constructor writes the view model and choice flag into companion-object
 * fields, which every ViewHolder reads. Binding passes each item to its ShippingView. Tapping the
 * map stores the item and asks for the map display. In choice mode, tapping the view records the
 * chosen shipping and opens either order forming or categories.
 */
package demo.pixlpark.ru.ui.fragments.shippings.transport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import demo.pixlpark.mylibrary.Lib0
import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.Settings.getInstance
import demo.pixlpark.mylibrary.models.shipping.Shipping
import demo.pixlpark.ru.databinding.ShipingsListBinding
import demo.pixlpark.ru.ui.fragments.shippings.notZero
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView
import kotlin.properties.Delegates

class TransportAdapter(shippingsViewModel: ShippingsViewModel, isChoiceShipping: Boolean) : ListAdapter<Shipping, TransportAdapter.ViewHolder>(TransportDiffCallback()) {

    companion object {
        /**
         * These are companion fields, so a newly created adapter overwrites both values for all
         * holders already on screen.
         */
        var isChoice by Delegates.notNull<Boolean>()
        lateinit var viewModel: ShippingsViewModel
    }

    init {
        viewModel = shippingsViewModel
        isChoice = isChoiceShipping
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    class ViewHolder(
        var binding: ShipingsListBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Shipping) {
            // An item counts as having an address only when both coordinates pass notZero.
            val withAddress = item.longitude.notZero && item.latitude.notZero
            binding.ShippingView.setShipping(item, withAddress, isChoice)
            // Selection listeners are attached only in choice mode, so list-only mode ignores taps
            // on the row.
            if (isChoice)
                setClickListenner(item, binding.ShippingView)

            binding.ShippingView.mapContainer.setOnClickListener {
                //Показать карту
                Settings.getShippingSettings().chosenMapTransportShipping = item
                // The item is stored in the settings before the signal is sent, so whoever reacts
                // to displayType can read the chosen item.
                viewModel.displayType.value = true
            }
        }

        fun setClickListenner(shipping: Shipping, shippingView: ShippingView) {
            //Выбрали способ доставки
            val listener = View.OnClickListener {
                shipping.type = 3
                getInstance().chosenShipping = shipping
                // This value is read before the step check and is only used on the
                // non-order-forming branch.
                val isFirstSelectShipping = getInstance().configuration.isFirstSelectShipping
                if (Lib0.step == MyConsts.ORDER_FORMING_STEP)
                    viewModel.isRunOrderFormingFragment.value = true
                else {
                    if (isFirstSelectShipping)
                        getInstance().city.id = shipping.photolabId
                    // Clearing the cache after a new choice prevents earlier prices, categories,
                    // news and products from being reused.
                    clearCache()
                    viewModel.isRunCategoryFragment.value = true
                }
            }
            shippingView.chooseShippingBtn.setOnClickListener(listener)
            // The same listener handles both the button and the whole row, so either tap selects
            // the shipping.
            shippingView.setOnClickListener(listener)

        }

        private fun clearCache() {
            getInstance().priceItems = null
            getInstance().cachedCategoriesList = null
            getInstance().cachedNewsList = null
            getInstance().cachedProductsSet.clear()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ShipingsListBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
