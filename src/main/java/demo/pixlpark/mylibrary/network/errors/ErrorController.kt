/*
 * Turns failures from Retrofit calls into ErrorResponse objects and sorts them by substrings of
 * the server's error text. getErrorResponse builds the object from the HTTP response.
 * errorResponse then sends authorization failures to a callback or attaches a retry listener. The
 * substring checks also feed smsErrorMessage, which maps known texts to localized messages from
 * Settings, with string resources as fallback.
 */
package demo.pixlpark.mylibrary.network.errors

import android.content.Context
import android.text.TextUtils
import demo.pixlpark.mylibrary.R
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.mylibrary.dialoger.OkClickListener
import demo.pixlpark.mylibrary.network.ErrorResponse
import retrofit2.HttpException

class ErrorController {

    companion object {

        /**
         * Only an HttpException carries a response. Any other throwable fails the cast and gets an
         * empty ErrorResponse; the HTTP code is filled in only when the exception is an
         * HttpException whose body could not be parsed.
         */
        fun getErrorResponse(e: Throwable): ErrorResponse {
            var errorResponse: ErrorResponse
            try {
                val error = (e as HttpException).response()
                errorResponse = ErrorResponse.getErrorResponse(error)
            } catch (exception: Exception) {
                errorResponse = ErrorResponse()
                if (e is HttpException)
                    errorResponse.code = e.code()
            }
            return errorResponse
        }

        fun errorResponse(
            it: Throwable,
            func: ((Boolean, Boolean) -> Unit)
        ): ErrorResponse? {
            it.printStackTrace()
            var errorResponse: ErrorResponse? = null
            errorResponse = ErrorController.getErrorResponse(it)
            val appError = isAppAuthError(errorResponse)
            val userError = isUserAuthError(errorResponse)
            // On an authorization failure func receives the flags at once, and null is returned so
            // the caller shows nothing. Otherwise func(false, false) waits until the returned
            // object's repeatListener fires.
            if (appError || userError) {
                func.invoke(appError, userError)
                errorResponse = null
            } else {
                errorResponse?.repeatListener =
                    OkClickListener {
                        func.invoke(
                            false, false
                        )
                    }
            }
            return errorResponse
        }

        fun isAppAuthError(response: ErrorResponse?): Boolean {
            // This is a case-sensitive substring test, so "Error: app is not authorized" matches;
            // a null response or empty text gives false.
            return if (response != null && !TextUtils.isEmpty(response.error))
                response.error.contains("app is not authorized")
            else false
        }

        fun isUserAuthError(response: ErrorResponse?): Boolean {
            return if (response != null && !TextUtils.isEmpty(response.error))
                response.error.contains("user is not authorized")
            else false
        }

        fun isPhoneAlreadyExistError(error: String): Boolean {
            return if (!TextUtils.isEmpty(error))
                error.contains("user with phone already exists")
            else false
        }

        fun isEmailAlreadyExistError(error: String): Boolean {
            return if (!TextUtils.isEmpty(error))
                error.contains("user with email already exists")
            else false
        }

        fun isUserNotFoundError(error: String): Boolean {
            return if (!TextUtils.isEmpty(error))
                error.contains("user not found")
            else false
        }

        fun smsErrorMessage(error: String, context: Context): String? {
            var message: String? = null
            if (!TextUtils.isEmpty(error)) {
                if (isUserNotFoundError(error)) {
                    message =
                        Settings.getInstance().configuration.localization.errors.phoneNotFound
                    // An empty localized string falls back to the bundled resource string.
                    if (TextUtils.isEmpty(message))
                        message = context.getString(R.string.errorPhoneNotFound)
                }
                // The checks are independent, so a later match overwrites an earlier one: text
                // holding both "user not found" and "user with email already exists" yields the
                // email message.
                if (isPhoneAlreadyExistError(error)) {
                    message = Settings.getInstance().configuration.localization.errors.userPhoneExists
                    if (TextUtils.isEmpty(message))
                        message = context.getString(R.string.userPhoneExists)
                }
                if (isEmailAlreadyExistError(error)) {
                    message = Settings.getInstance().configuration.localization.errors.userEmailExists
                    if (TextUtils.isEmpty(message))
                        message = context.getString(R.string.userEmailExists)
                }
            }
            // Unmatched or empty error text ends with the configured unknown-error text, which is
            // returned as is even when empty.
            if (TextUtils.isEmpty(message))
                message = Settings.getInstance().configuration.localization.errors.unknown
            return message
        }
    }
}
