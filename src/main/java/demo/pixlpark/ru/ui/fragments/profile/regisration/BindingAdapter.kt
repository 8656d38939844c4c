/*
 * Data-binding adapters that route the layout attributes app:errorText, app:error and app:number
 * onto a TextInputEditText's error and a PhoneResponderView's error and number.
 */
package demo.pixlpark.ru.ui.fragments.profile.regisration

import com.google.android.material.textfield.TextInputEditText
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView

class BindingAdapter {
    companion object {
        @androidx.databinding.BindingAdapter("app:errorText")
        @JvmStatic
        fun setErrorMessage(view: TextInputEditText, errorMessage: String?) {
            view.error = errorMessage
        }

        @androidx.databinding.BindingAdapter("app:error")
        @JvmStatic
        fun setError(view: PhoneResponderView, errorMessage: String?) {
            view.setError(errorMessage)
        }

        @androidx.databinding.BindingAdapter("app:number")
        @JvmStatic
        fun setNumber(view: PhoneResponderView, errorMessage: String?) {
            // A null bound value is passed to the view as an empty string.
            view.setNumber(errorMessage.orEmpty())
        }
    }
}
