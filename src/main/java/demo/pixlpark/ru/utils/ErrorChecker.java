/*
 * Recognizes authorization failures by case-sensitive substring search in server error text; null
 * input, a null response or empty error text all count as no match.
 */
package demo.pixlpark.ru.utils;

import android.text.TextUtils;

import demo.pixlpark.mylibrary.network.ErrorResponse;

public class ErrorChecker {

    /**
     * Takes raw error text; unlike the overloads below it does not test for empty text, which
     * simply fails to match.
     */
    public static boolean isUserNotAuthorizedError(String error) {
        if (error != null) {
            return error.contains("user is not authorized!");
        }
        return false;
    }

    public static boolean isUserNotAuthorizedError(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            String errorText = errorResponse.getError();
            if (!TextUtils.isEmpty(errorText)) {
                return errorText.contains("user is not authorized!");
            }
        }
        return false;
    }

    /**
     * Same matching as the user check, but for the app-level message.
     */
    public static boolean isAppNotAuthorizedError(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            String errorText = errorResponse.getError();
            if (!TextUtils.isEmpty(errorText)) {
                return errorText.contains("app is not authorized!");
            }
        }
        return false;
    }
}
