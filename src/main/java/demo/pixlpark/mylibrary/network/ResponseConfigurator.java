/*
 * Routes a finished Retrofit response to one ResponseListener callback or to none: 2xx responses
 * with a body go to onSuccessfulResponse, and non-2xx ones are turned into an ErrorResponse.
 */
package demo.pixlpark.mylibrary.network;

import demo.pixlpark.mylibrary.LogMy;

import retrofit2.Response;

public class ResponseConfigurator {

    private static final String LOG_TAG =
            ResponseConfigurator.class.getSimpleName();

    public static void configureResponse(Response response, ResponseListener responseListener) {
        if (response.isSuccessful()) {
            // A successful response with a null body, such as a 204, reaches neither callback, so
            // the caller is never told.
            if (response.body() != null) {
                Log_d(LOG_TAG, "isSuccessful" + response.body());
                responseListener.onSuccessfulResponse(response);
            }
        } else {
            Log_d(LOG_TAG, "!isSuccessful" + response.body());
            Log_d(LOG_TAG, "!isSuccessful" + response.errorBody());
            responseListener.onErrorResponse(ErrorResponse.getErrorResponse(response));
        }
    }

    public static void Log_d(String key, String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }
}
