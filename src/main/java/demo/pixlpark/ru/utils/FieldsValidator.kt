/*
 * Checks the form fields it is given (first name, last name, email, password, phone) and shows a
 * localized error on each field that fails, clearing the error on each field that passes. validate
 * runs the check for every non-null field without stopping at the first failure, so all bad fields
 * are marked in one pass. It returns true only when every supplied field passes. The localization
 * texts and the configuration are read from Settings once, when the companion object is first
 * used.
 */
package demo.pixlpark.ru.utils

import android.text.TextUtils
import android.util.Patterns
import com.google.android.material.textfield.TextInputEditText
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView

class FieldsValidator {
    companion object{
        private val localization = Settings.getLocalization()
        private val configuration = Settings.getInstance().configuration
        /**
         * A null argument skips that field, so a call with no arguments returns true.
         */
        fun validate(firstNameField: TextInputEditText? = null,
                     lastNameField: TextInputEditText? = null,
                     emailField: TextInputEditText? = null,
                     passwordField: TextInputEditText? = null,
                     phoneField: PhoneResponderView? = null): Boolean{

            var boolean = true
            if (firstNameField != null){
                // The first-name result is assigned directly because it is the first check; each
                // later check can only lower the flag to false.
                boolean = validateName(firstNameField)
            }
            if (lastNameField != null){
                if (!validateLastName(lastNameField))
                    boolean = false
            }
            if (emailField != null){
                if (!validateEmail(emailField))
                    boolean = false
            }
            if (passwordField != null){
                if (!validatePassword(passwordField))
                    boolean = false
            }

            if (phoneField != null){
                if (!validatePhoneNumber(phoneField))
                    boolean = false
            }

            return boolean
        }

        private fun validateName(firstNameField: TextInputEditText): Boolean{
            firstNameField.error = localization.errors.badName

            // The text is trimmed, so whitespace-only input counts as empty, and a null text is
            // also treated as empty.
            return if (TextUtils.isEmpty(firstNameField.text?.trim())) {
                firstNameField.error = localization.errors.badName
                false
            } else {
                firstNameField.error = null
                true
            }
        }

        private fun validateLastName(lastNameField: TextInputEditText): Boolean{
            // When the configuration does not require a last name, any value passes and any
            // earlier error is cleared.
            if (!configuration.authSettings.isLastNameRequired) {
                lastNameField.error = null
                return true
            }
            var boolean = true
            if (TextUtils.isEmpty(lastNameField.text?.trim())){
                lastNameField.error = localization.errors.badName
                boolean = false
            }
            if (boolean) lastNameField.error = null
            return boolean
        }

        private fun validateEmail(emailField: TextInputEditText): Boolean{
           // A null text is interpolated as "null", which has no "@" and so fails the pattern;
           // leading or trailing spaces also make the match fail.
           return if (!Patterns.EMAIL_ADDRESS.matcher("${emailField.text}").matches()){
               emailField.error = localization.errors.badEmailField
               false
            } else {
                emailField.error = null
               true
           }
        }

        private fun validatePassword(passwordField: TextInputEditText): Boolean{
            // Unlike the name checks, the password is not trimmed, so a value of only spaces
            // passes.
            if (TextUtils.isEmpty(passwordField.text)) {
                passwordField.error = localization.errors.badPassword
                return false
            } else {
                passwordField.error = null
                return true
            }
        }

        /**
         * Validity comes from the view's own isValid flag; the error is shown on its inner input
         * field.
         */
        private fun validatePhoneNumber(phoneField: PhoneResponderView): Boolean{
            return if (!phoneField.isValid) {
                phoneField.input.error = localization.errors.badPhone
                false
            } else {
                phoneField.input.error = null
                true
            }
        }

    }
}
