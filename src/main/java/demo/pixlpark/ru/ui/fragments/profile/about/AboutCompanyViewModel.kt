/*
 * Holds no state and only supplies the about screen's ViewModel.
 */
package demo.pixlpark.ru.ui.fragments.profile.about

import androidx.lifecycle.ViewModel

class AboutCompanyViewModel : ViewModel()
