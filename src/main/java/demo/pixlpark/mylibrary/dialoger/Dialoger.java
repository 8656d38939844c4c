/*
 * Builds and shows modal AlertDialogs from shared static state. createDialog starts a builder,
 * setPositiveButton and setNegativeButton attach handlers that read the static okListener and
 * cancelListener at click time, and showDialog displays the result, closing any dialog this class
 * showed earlier and tinting the buttons. The show and showErrorData entry points run these steps
 * in that order, and the button setters do nothing until createDialog has run. The error entry
 * points turn an HTTP code and error text into localized title, message and button labels. They
 * take these texts from the loaded configuration if there is one, and otherwise from the raw
 * configuration resource. For auth errors in the 4xx range, the repeat button first refreshes an
 * app or user token through NetworkServiceHelper and then calls the caller's listener. The builder
 * and both listeners are static, so each new show call replaces the callbacks of any dialog still
 * on screen.
 */
package demo.pixlpark.mylibrary.dialoger;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.R;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.profile.SMSCodeResponse;
import demo.pixlpark.mylibrary.models.profile.SignInUpResponse;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.mylibrary.network.TokenManager;
import demo.pixlpark.mylibrary.network.errors.ErrorController;
import demo.pixlpark.mylibrary.network.errors.ErrorData;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Response;

public class Dialoger {

    private static final String LOG_TAG = "Dialoger";

    /**
     * These strings are copied once, when the class is first initialized, so
     * Settings.getLocalization() and its errors must be non-null by then or initialization fails;
     * the methods below read the localization again on every call.
     */
    public static String REPEAT_BUTTON = Settings.getLocalization().getErrors().getRepeatButton();
    public static String OK_BUTTON = Settings.getLocalization().getErrors().getOkButton();
    public static String CANCEL_BUTTON = Settings.getLocalization().getErrors().getCancelButton();

    /**
     * Passing this marker to setPositiveButton or setNegativeButton swaps in the localized OK or
     * cancel label.
     */
    public static final String DEFAULT = "def";

    public static final Object LENGTH_LONG = 1;

    /**
     * Like the button labels, these titles and messages are fixed at class initialization.
     */
    public static String ALERT_TITLE
            = Settings.getLocalization().getErrors().getAlert();
    public static String TITLE_500_ERROR
            = Settings.getLocalization().getErrors().getTitle500();
    public static String TITLE_400_ERROR
            = Settings.getLocalization().getErrors().getTitle400();
    public static String TITLE_TIMEOUT_ERROR
            = Settings.getLocalization().getErrors().getTitleTimeOut();
    public static String TITLE_SMS_ERROR
            = Settings.getLocalization().getErrors().getTitleSMS();

    public static String MESSAGE_500_ERROR
            = Settings.getLocalization().getErrors().getMessage500();
    public static String MESSAGE_400_ERROR
            = Settings.getLocalization().getErrors().getMessage400();
    public static String MESSAGE_TIMEOUT_ERROR
            = Settings.getLocalization().getErrors().getMessageTimeOut();
    public static String MESSAGE_SMS_ERROR
            = Settings.getLocalization().getErrors().getMessageSMS();

    private Context context;

    /**
     * Positive-button callback for the current dialog; show and showErrorData overwrite it, and
     * the positive handler sets it to null after calling it once.
     */
    public static OkClickListener okListener;
    /**
     * Negative-button callback; show and showErrorData reset or replace it, but unlike okListener
     * it is not cleared after a click.
     */
    public static CancelClickListener cancelListener;

    /**
     * Builder for the dialog being assembled; createDialog replaces it, and setCancelable and the
     * button setters do nothing while it is null.
     */
    private static androidx.appcompat.app.AlertDialog.Builder dialog;

    /**
     * The dialog most recently shown, kept so that showDialog can close it before showing the next
     * one and dismiss() can close it on request.
     */
    private static AlertDialog alertDialog;

    /**
     * Each call drops the previous builder and starts a non-cancelable one, so it must come before
     * the button and cancelable setters, which act on the static builder.
     */
    public static void createDialog(Context mContext, String title, String message) {

        dialog = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        dialog.setCancelable(false);

        dialog.setTitle(title)
                .setMessage(message);
    }

    /**
     * Does nothing until createDialog has run. Because the earlier dialog is closed first, at most
     * one dialog shown through this class stays on screen.
     */
    public static void showDialog() {
        if (dialog != null) {
            if (alertDialog != null)
                alertDialog.dismiss();
            alertDialog = dialog.show();

            // The color comes from the onWhite entry of the configuration's colors. An empty or
            // null string falls back to light gray; any other string goes to Color.parseColor,
            // which accepts forms such as "#RRGGBB" and throws on text it cannot parse.
            String color = Settings.getInstance()
                    .getConfiguration()
                    .getColors()
                    .getOnWhite();
            int buttonColorCode = TextUtils.isEmpty(color)
                    ? Color.LTGRAY
                    : Color.parseColor(color);

            // The buttons exist only after show(), so the tinting has to follow it; getButton
            // returns null for a button that was never added, hence the checks.
            Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (buttonPositive != null)
                buttonPositive.setTextColor(buttonColorCode);

            Button buttonNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (buttonNegative != null)
                buttonNegative.setTextColor(buttonColorCode);
        }
    }

    /**
     * Controls whether back or an outside tap can close the dialog; does nothing without a
     * builder.
     */
    private static void setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    /**
     * The label must be non-null because equals is called on it; "def" becomes the localized OK
     * text. The handler reads okListener when clicked, so the listener in force at that moment
     * runs, not the one set when the button was added.
     */
    public static void setPositiveButton(String positiveButtonText) {
        final String okBtnText = positiveButtonText.equals(Dialoger.DEFAULT)
                ? Settings.getLocalization().getErrors().getOkButton()
                : positiveButtonText;
        if (dialog != null)
            dialog.setPositiveButton(
                    okBtnText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                final DialogInterface dialog, int id) {
                            // With no listener, the click only closes the dialog.
                            if (okListener != null) {
                                okListener.clickOK();
                                okListener = null;
                                dialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    });
    }

    /**
     * Closes the last shown dialog; does nothing if no dialog has been shown.
     */
    public static void dismiss() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * Example mapping: 503 gives the 500 texts and falls back to string resources when they are
     * empty, but only this branch has that fallback. 401 whose content has "app is not
     * authorized!" gives the 400 texts and a token refresh. 0 or any code below 400 gives the
     * timeout texts with the exit label on the negative button.
     */
    private static void showConfigErrorResponseDialog(String errorContent,
                                                      int httpCode,
                                                      Activity activity,
                                                      OkClickListener okListener) {
        // With a null activity nothing is shown.
        if (activity != null) {
            String title, message, okBtn, cancelBtn;
            boolean isCancelable = false;
            OkClickListener repeatListener = okListener;

            Localization localization = Settings.getLocalization();

            if (httpCode >= 500) {
                title = localization.getErrors().getTitle500();
                if (TextUtils.isEmpty(title))
                    title = activity.getString(R.string.errorTitle500);
                message = localization.getErrors().getMessage500();
                if (TextUtils.isEmpty(message))
                    message = activity.getString(R.string.errorMessage500);
                okBtn = localization.getErrors().getRepeatButton();
                if (TextUtils.isEmpty(okBtn))
                    okBtn = activity.getString(R.string.errorRepeatBtn);
                cancelBtn = localization.getErrors().getCancelButton();
                if (TextUtils.isEmpty(cancelBtn))
                    cancelBtn = activity.getString(R.string.errorCancelBtn);
            } else if (httpCode >= 400) {

                // An "sms-provider error" in the content swaps in the SMS title and message while
                // keeping the 4xx buttons and token handling.
                if (!isSMSPrroviderError(errorContent)) {
                    title = localization.getErrors().getTitle400();
                    message = localization.getErrors().getMessage400();
                } else {
                    title = localization.getErrors().getTitleSMS();
                    message = localization.getErrors().getMessageSMS();
                }

                okBtn = localization.getErrors().getRepeatButton();
                cancelBtn = localization.getErrors().getCancelButton();
                // Only the 4xx branch wraps the listener, so in the other branches repeat calls
                // okListener directly.
                repeatListener = tokenRefreshingListener(activity, errorContent, okListener);
            } else {
                title = localization.getErrors().getTitleTimeOut();
                message = localization.getErrors().getMessageTimeOut();
                okBtn = localization.getErrors().getRepeatButton();
                cancelBtn = localization.getErrors().getExitButton();
            }

            // Unless the caller gives its own cancel listener, the negative button finishes the
            // activity in every branch. isCancelable stays false, so back and outside taps cannot
            // close the dialog.
            show(activity, title, message, okBtn, cancelBtn, isCancelable, repeatListener, activity::finish);
        }
    }

    /**
     * On auth errors the repeat button refreshes the token first, and the request is then
     * repeated once. When the content matches both auth errors, the app-token refresh wins. Any
     * other content keeps okListener.
     */
    private static OkClickListener tokenRefreshingListener(Activity activity,
                                                           String errorContent,
                                                           OkClickListener okListener) {
        // The returned lambdas capture activity and okListener, and no network call starts until
        // the user presses repeat.
        if (isAppNotAuthorizedError(errorContent))
            return () -> getApptoken(activity, okListener);
        if (isUserNotAuthorizedError(errorContent))
            return () -> getUserToken(activity, okListener);
        return okListener;
    }

    /**
     * okListener1 runs after success, an error response and a failure alike, so a given listener
     * always repeats the request once after the refresh attempt. Only success stores the new token
     * through TokenManager.updateApptoken.
     */
    private static void getApptoken(Activity activity, OkClickListener okListener1) {
        NetworkServiceHelper networkHelper = new NetworkServiceHelper(activity);
        networkHelper.getAppToken(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                Log_d("updateApptoken ok okListener1 " + okListener1);
                TokenManager.updateApptoken(response);
                if (okListener1 != null)
                    okListener1.clickOK();
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                if (okListener1 != null)
                    okListener1.clickOK();
            }

            @Override
            public void onFailure() {
                if (okListener1 != null)
                    okListener1.clickOK();
            }
        });
    }

    /**
     * Gets a user token through anonymous sign-up; as with getApptoken, okListener1 runs whatever
     * the outcome, and only success stores the token.
     */
    private static void getUserToken(Activity activity, OkClickListener okListener1) {
        NetworkServiceHelper networkHelper = new NetworkServiceHelper(activity);
        networkHelper.signUpAnon(
                new ResponseListener() {
                    @Override
                    public void onSuccessfulResponse(Response response) {

                        TokenManager.updateUserToken(response);
                        if (okListener1 != null)
                            okListener1.clickOK();
                    }

                    @Override
                    public void onErrorResponse(ErrorResponse errorResponse) {
                        if (okListener1 != null)
                            okListener1.clickOK();
                    }

                    @Override
                    public void onFailure() {
                        if (okListener1 != null)
                            okListener1.clickOK();
                    }
                }
        );
    }

    /**
     * Passing null as cancelClickListener takes away the activity-finishing cancel action of the
     * configured path, so the negative button only closes the dialog.
     */
    public static void showErrorResponseDialog(Activity activity,
                                               int httpCode,
                                               String errorContent,
                                               final OkClickListener okListener,
                                               final CancelClickListener cancelClickListener) {
        checkConfigAndShowErrorResponseDialog(activity,
                httpCode,
                errorContent,
                okListener);
        // Set after the dialog is built, because show clears or replaces the cancel callback.
        cancelListener = cancelClickListener;
    }

    /**
     * Uses the caller's listener as the repeat action and keeps the cancel behavior that the
     * chosen path sets.
     */
    public static void showErrorResponseDialog(final Activity activity,
                                               int httpCode,
                                               String errorContent,
                                               final OkClickListener okListener) {
        checkConfigAndShowErrorResponseDialog(activity,
                httpCode,
                errorContent,
                okListener);
    }

    /**
     * errorResponse must be non-null. Server-sent ErrorData takes priority and is shown as given,
     * cancelable and with the response's own repeat listener. Without it, the code and error text
     * pick a template.
     */
    public static void showErrorResponseDialog(final Activity activity,
                                               final ErrorResponse errorResponse) {
        if (errorResponse.getData() == null)
            showErrorResponseDialog(activity,
                    errorResponse.getCode(),
                    errorResponse.getError(),
                    errorResponse.getRepeatListener());
        else {
            ErrorData data = errorResponse.getData();

            showErrorData(activity,
                    data,
                    true,
                    errorResponse.getRepeatListener());
        }
    }

    /**
     * Always uses the code-based templates with the caller's listener, even when the response
     * carries ErrorData or its own repeat listener.
     */
    public static void showErrorResponseDialog(final Activity activity,
                                               final ErrorResponse errorResponse,
                                               final OkClickListener okListener) {
        showErrorResponseDialog(activity,
                errorResponse.getCode(),
                errorResponse.getError(),
                okListener);
    }

    /**
     * A loaded configuration selects the localized path; without one, the texts come from the raw
     * configuration resource.
     */
    private static void checkConfigAndShowErrorResponseDialog(final Activity activity,
                                                              int httpCode,
                                                              String errorContent,
                                                              final OkClickListener okListener) {
        Log_d("checkConfigAndShowErrorResponseDialog");
        if (Settings.getInstance().getConfiguration() != null)
            showConfigErrorResponseDialog(
                    errorContent,
                    httpCode,
                    activity,
                    okListener);
        else
            showStandardErrorResponseDialog(
                    errorContent,
                    httpCode,
                    activity,
                    okListener);
    }

    /*
        standard error methods
     */
    private static void showStandardErrorResponseDialog(String errorContent,
                                                        int httpCode,
                                                        Activity activity,
                                                        final OkClickListener okListener) {
        if (activity != null) {
            InputStream inputStream = activity.getResources().openRawResource(R.raw.configuration);
            // The resource is read and parsed with Gson on every call; nothing is cached.
            String json = inputStreamToString(inputStream);
            final Configuration configuration = new GsonBuilder()
                    .setPrettyPrinting()
                    .create()
                    .fromJson(json, Configuration.class);
            // 401 is tested before the general 400 range so that it takes its own branch. Unless
            // the caller gives a cancel listener, the negative button only closes the dialog here.
            if (httpCode >= 500) {
                show(activity,
                        configuration.getLocalization().getErrors().getTitle500(),
                        configuration.getLocalization().getErrors().getMessage500(),
                        configuration.getLocalization().getErrors().getRepeatButton(),
                        configuration.getLocalization().getErrors().getCancelButton(),
                        false,
                        okListener);
            } else if (httpCode == 401) {
                show(activity,
                        configuration.getLocalization().getErrors().getTitle400(),
                        configuration.getLocalization().getErrors().getMessage400(),
                        configuration.getLocalization().getErrors().getRepeatButton(),
                        configuration.getLocalization().getErrors().getCancelButton(),
                        false,
                        tokenRefreshingListener(activity, errorContent, okListener));
            } else if (httpCode >= 400) {
                // Other 4xx codes, for example 403 or an SMS-provider error, get the generic 400
                // texts and the caller's listener unchanged.
                show(activity,
                        configuration.getLocalization().getErrors().getTitle400(),
                        configuration.getLocalization().getErrors().getMessage400(),
                        configuration.getLocalization().getErrors().getRepeatButton(),
                        configuration.getLocalization().getErrors().getCancelButton(),
                        false,
                        okListener);
            } else {
                // Unlike the configured path, codes below 400 keep the cancel label here instead
                // of the exit label.
                show(activity,
                        configuration.getLocalization().getErrors().getTitleTimeOut(),
                        configuration.getLocalization().getErrors().getMessageTimeOut(),
                        configuration.getLocalization().getErrors().getRepeatButton(),
                        configuration.getLocalization().getErrors().getCancelButton(),
                        false,
                        okListener);
            }
        }
    }

    /**
     * A case-sensitive substring match on the raw error text; null counts as no match.
     */
    private static boolean isUserNotAuthorizedError(String error) {
        if (error != null)
            return error.contains("user is not authorized!");
        return false;
    }

    /**
     * Same substring rule as the user check; it is public, so other code can use it too.
     */
    public static boolean isAppNotAuthorizedError(String error) {
        if (error != null)
            return error.contains("app is not authorized!");
        return false;
    }

    /**
     * Also decides which title and message the configured 4xx branch shows.
     */
    public static boolean isSMSPrroviderError(String error) {
        if (error != null)
            return error.contains("sms-provider error");
        return false;
    }

    /**
     * available() is taken as the full length and one read fills the buffer; the bytes are decoded
     * with the platform default charset, and an IOException returns null.
     */
    private static String inputStreamToString(InputStream inputStream) {
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer, 0, size);
            return new String(buffer);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * response must be non-null. The positive button appears only when a listener is given, and it
     * carries the profile auth label. The message comes from ErrorController when there is an
     * error; a null or empty result falls back to the register and message200 texts joined by a
     * newline. The dialog is cancelable.
     */
    public static void showSMSErrorDialog(Activity activity,
                                          SMSCodeResponse response,
                                          OkClickListener okListener) {
        Localization localization = Settings.getLocalization();
        String title = localization.getErrors().getAlert();
        String cancelText = localization.getErrors().getCancelButton();
        String okText = okListener != null
                ? localization.getProfile().getAuth()
                : null;
        String message = null;
        if (response.getError() != null)
            message = ErrorController.Companion.smsErrorMessage(response.getError(), activity);

        show(activity,
                title,
                !TextUtils.isEmpty(message)
                        ? message
                        : Settings.getLocalization().getErrors().getRegister() + "\n" + Settings.getLocalization().getErrors().getMessage200(),
                okText,
                cancelText,
                true,
                okListener);
    }

    public static void showEmailErrorDialog(Activity activity,
                                            SignInUpResponse response,
                                            OkClickListener okListener) {
        Localization localization = Settings.getLocalization();
        String title = localization.getErrors().getAlert();
        String okText = localization.getErrors().getOkButton();
        String cancelText = localization.getErrors().getCancelButton();
        String message = Settings.getLocalization().getErrors().getRegister() + "\n"
                + Settings.getLocalization().getErrors().getMessage200();
        // The raw server error replaces the default message. The two checks run in sequence, so
        // the password check sees text the first check may already have replaced. Example: "user
        // not found" becomes the bad-email text, and any other error is shown as sent.
        if (response.getError() != null) {
            message = response.getError();

            if (message.contains("user not found")) {
                message = Settings.getLocalization().getErrors().getBadEmail();
                if (TextUtils.isEmpty(message))
                    message = activity.getString(R.string.errorBadEmail);
            }

            if (message.contains("password invalid")) {
                message = Settings.getLocalization().getErrors().getBadPassword();
                if (TextUtils.isEmpty(message))
                    message = activity.getString(R.string.errorBadPassword);
            }
        }
        // No listener is passed, so OK only closes the dialog.
        show(activity, title, message, okText, cancelText, true, null);
    }

    /**
     * The label must be non-null; "def" becomes the localized cancel text. The handler reads
     * cancelListener when clicked and, unlike the positive handler, leaves it set.
     */
    public static void setNegativeButton(String negativeButtonText) {
        final String cancelBtnText = negativeButtonText.equals(DEFAULT)
                ? Settings.getLocalization().getErrors().getCancelButton()
                : negativeButtonText;
        if (dialog != null)
            dialog.setNegativeButton(
                    cancelBtnText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int id) {
                            if (cancelListener != null) {
                                cancelListener.clickCancel();
                                dialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    });
    }

    /**
     * data must be non-null. An empty button title leaves that button out, so a dialog with
     * neither button closes only by back or an outside tap when isCancelable, or through
     * dismiss(). The cancel listener is cleared, so a negative button only closes the dialog.
     */
    public static void showErrorData(Activity activity,
                                     ErrorData data,
                                     boolean isCancelable,
                                     OkClickListener okListener) {
        Dialoger.okListener = okListener;
        cancelListener = null;

        createDialog(activity, data.getTitle(), data.getMessage());

        String okBtnText = data.getOkButtonTitle();
        if (!TextUtils.isEmpty(okBtnText))
            setPositiveButton(okBtnText);

        String cancelBtnText = data.getCancelButtonTitle();
        if (!TextUtils.isEmpty(cancelBtnText))
            setNegativeButton(cancelBtnText);

        setCancelable(isCancelable);
        showDialog();
    }

    /**
     * A null label leaves out its button, while "def" picks the localized default. cancelListener
     * is cleared, so the negative button only closes the dialog. The listeners are set first, then
     * createDialog runs so that the button setters act on the new builder, then cancelable is set
     * and the dialog is shown.
     */
    public static void show(Context mContext,
                            String title,
                            String message,
                            String okBtnText,
                            String cancelBtnText,
                            boolean isCancelable,
                            OkClickListener okListener) {
        Dialoger.okListener = okListener;
        cancelListener = null;
        createDialog(mContext, title, message);

        if (okBtnText != null)
            setPositiveButton(okBtnText);
        if (cancelBtnText != null)
            setNegativeButton(cancelBtnText);

        setCancelable(isCancelable);
        showDialog();
    }

    /**
     * Same steps as the seven-argument show, but it installs the given cancel listener, which the
     * negative button calls before closing.
     */
    public static void show(Context mContext,
                            String title,
                            String message,
                            String okBtnText,
                            String cancelBtnText,
                            boolean isCancelable,
                            OkClickListener okListener,
                            CancelClickListener cancelListener) {
        Dialoger.okListener = okListener;
        Dialoger.cancelListener = cancelListener;
        createDialog(mContext, title, message);

        if (okBtnText != null)
            setPositiveButton(okBtnText);
        if (cancelBtnText != null)
            setNegativeButton(cancelBtnText);

        setCancelable(isCancelable);
        showDialog();
    }

    /**
     * Adds a "Dialoger " prefix and logs under LOG_TAG.
     */
    private static void Log_d(String message){
        LogMy.d(LOG_TAG, "Dialoger " + message);
    }
}
