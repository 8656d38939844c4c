/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package demo.pixlpark.ru.ui.fragments.shippings.transport

import androidx.lifecycle.ViewModel

class TransportCompaniesViewModel : ViewModel()
