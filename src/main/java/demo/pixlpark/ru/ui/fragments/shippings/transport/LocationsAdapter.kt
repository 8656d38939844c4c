/*
 * Shows a list of strings and, on tap, records the tapped text in the shipping address held by a
 * ShippingsViewModel. The location choice step, read from Settings at tap time, decides which
 * field is set: transport company, country, state or city. Each choice resets the next list down
 * through the view model. Every tap ends with requestAddresses. The view model sits in a companion
 * field set by the constructor, so the nested holders reach it without an adapter reference.
 */
package demo.pixlpark.ru.ui.fragments.shippings.transport

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.models.shipping.ShippingAddressResponse
import demo.pixlpark.mylibrary.models.shipping.ShippingsSettings
import demo.pixlpark.ru.databinding.ShippingsTransportListItemBinding
import demo.pixlpark.ru.ui.fragments.shippings.ShippingsViewModel

class LocationsAdapter(shippingsViewModel: ShippingsViewModel):
    ListAdapter<String, LocationsAdapter.ViewHolder>(LocationDiffCallback()) {

    companion object{
        /**
         * Shared by every adapter instance, so constructing another adapter replaces the view
         * model used by all existing holders.
         */
        lateinit var viewModel: ShippingsViewModel
    }

    init {
        viewModel = shippingsViewModel
    }

    class ViewHolder(viewBinding: ShippingsTransportListItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        var binding: ShippingsTransportListItemBinding = viewBinding

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ShippingsTransportListItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * Only the text and click listener are set here. The step is read when the item is tapped,
         * not when it is bound.
         */
        fun bind(item: String) {
            binding.transportItemTv.apply {
                text = item
            }
            binding.transportItemTv.setOnClickListener {

                val step = Settings.getShippingSettings().locationChoiceStep
                // Runs before requestAddresses so the address already carries the new choice when
                // addresses are requested.
                checkStep(step)

                viewModel.requestAddresses()
            }
        }

        private fun checkStep(step: Int) {

            // transport company step
            if (step == ShippingsSettings.transportStep) {

                var address = viewModel.shippingAddress.value

                // Only the transport step creates a missing address. The other steps leave a null
                // address null.
                if (address == null) {
                    address = ShippingAddressResponse()
                }

                // Trimmed so the text matches a company title exactly.
                val sh = binding.transportItemTv.text.toString().trim()

                Log.d(LocationsAdapter::class.simpleName, "step == ShippingsSettings.transportStep sh $sh ")

                // Gives null if the list is unset, but throws NoSuchElementException if no title
                // equals the tapped text.
                val selectedSh = viewModel.shippingsListWithTransportCompanyLd.value?.first { it.title == sh }

                Log.d(LocationsAdapter::class.simpleName, "step == ShippingsSettings.transportStep sh $selectedSh ")
                Log.d(LocationsAdapter::class.simpleName, "step == ShippingsSettings.transportStep addresses $address ")
                val preChosenSh =
                    address.selectedTransportCompany?.title

                // Picking the company already selected on the current address leaves the address and
                // the country, state and city lists untouched.
                if (sh != preChosenSh) {
                    // Replaces the chosen company, then publishes its company name, the address
                    // and its title before the country list is reset.
                    address.selectedTransportCompany = selectedSh
                    viewModel.currentTransportCompanyName.value = address.selectedTransportCompany?.companyName
                    viewModel.shippingAddress.value = address
                    viewModel.selectedTransportCompany.value = address.selectedTransportCompany?.title
                    viewModel.resetCountries()
                }
            }

            // country step
            if (step == ShippingsSettings.countriesStep) {
                val address = viewModel.shippingAddress.value
                // Unlike the state and city steps, the country name is trimmed.
                val countryName = binding.transportItemTv.text.toString().trim()

                address?.selectedCountry = countryName
                // Writing the address back through value publishes the change. A null address is
                // written back as null.
                viewModel.shippingAddress.value = address
                viewModel.resetStates()
            }

            // state step
            if (step == ShippingsSettings.statesStep) {
                val address = viewModel.shippingAddress.value
                val stateName = binding.transportItemTv.text.toString()

                address?.selectedState = stateName
                viewModel.shippingAddress.value = address
                viewModel.resetCities()
            }

            // city step
            if (step == ShippingsSettings.citiesStep) {
                val address = viewModel.shippingAddress.value
                val city = binding.transportItemTv.text.toString()

                address?.selectedCity = city
                // The city is also copied to chosenCityName. No lower list is reset, since this is
                // the last step.
                viewModel.chosenCityName = address?.selectedCity
                viewModel.shippingAddress.value = address
            }
        }
    }

    /**
     * Each row is inflated fresh from the list item layout without being attached to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
