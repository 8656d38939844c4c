/*
 * Drives paying for an order from the host activity. showPaymentDialog lists the order's payment
 * methods in a bottom sheet. Tapping one builds a Payment, picks its PaymentMethod through
 * PaymentMethodsCreator and starts it, with this controller as the callback. The method then
 * reports numbered waiting steps: step 1 launches the tokenization screen, step 2 launches the 3DS
 * confirmation, and step 3 shows a progress message. The host activity must forward its activity
 * results to checkActivityResult. Those results are matched against the two request codes here,
 * then the Stripe check, and are then handed to the current method. The payment and paymentMethod
 * fields hold the payment chosen last, so only one payment is in flight at a time.
 */
package demo.pixlpark.ru.utils.paymentsCreator;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.models.payments.PaymentType;
import demo.pixlpark.ru.ui.custom.sheetAlertDialog.ButtonStyle;
import demo.pixlpark.ru.ui.custom.sheetAlertDialog.SheetAlertDialog;
import demo.pixlpark.ru.ui.fragments.orders.OrderCallback;
import demo.pixlpark.ru.utils.StatusSnackbar;
import demo.pixlpark.ru.utils.paymentsCreator.method.PaymentStripeMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ru.yoomoney.sdk.kassa.payments.Checkout;
import ru.yoomoney.sdk.kassa.payments.TokenizationResult;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;

public class PaymentController implements PaymentCallback {
    /**
     * Request codes for the 3DS and tokenization screens; checkActivityResult tells the results
     * apart by them.
     */
    private int REQUEST_CODE_3DS = 34;
    private int REQUEST_CODE_TOKENIZE = 35;
    public FragmentActivity activity;
    OrderCallback callback;
    StatusSnackbar statusSnackbar;
    /**
     * Set when a method button is tapped and replaced on the next tap; read later when activity
     * results arrive.
     */
    Payment payment;
    PaymentMethod paymentMethod;

    public PaymentController(FragmentActivity activity, StatusSnackbar statusSnackbar, OrderCallback callback) {
        this.activity = activity;
        this.statusSnackbar = statusSnackbar;
        this.callback = callback;
    }

    /**
     * Each entry in paymentMethods is a type title. Its button label comes from the localized
     * payment types, falling back to the title itself.
     */
    public void showPaymentDialog(List<String> paymentMethods, Order order){
        Localization localization = Settings.getLocalization();
        HashMap<String, String> payments = localization.getPayments().getPaymentTypes();
        String onWhite = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        SheetAlertDialog dialog = SheetAlertDialog.newInstance(localization.getPayments().getDialog().getTitle(), TextUtils.isEmpty(onWhite) ? Color.LTGRAY : Color.parseColor(onWhite));

        String cashLabel = null;
        for (String title : paymentMethods) {
            // Cash gets no button of its own; its localized label only renames the closing button.
            // Example: ["CASH", "STRIPE"] gives one Stripe button plus a closing button with the
            // cash label, or with the pay-later text if cash has no label.
            if (title.toUpperCase(Locale.ENGLISH).equals("CASH")){
                cashLabel  = payments.get(title);
                continue;
            }
            PaymentType paymentType = PaymentType.createTypeBy(title);
            // Titles that PaymentType cannot map are skipped without a button.
            if (paymentType != null){
                String label = payments.get(title);
                if (TextUtils.isEmpty(label)){
                    label = title;
                }
                dialog.addAction(label, ButtonStyle.Normal, v -> {
                    // The loader stays on until a callback or createToken turns it off.
                    callback.showLoader(true);
                    payment = new Payment(order, paymentType);
                    paymentMethod = PaymentMethodsCreator.create(payment);
                    paymentMethod.pay(activity, PaymentController.this);
                    dialog.dismiss();
                });
            }
        }
        // The closing action has no click handler, so it starts no payment.
        dialog.addAction(TextUtils.isEmpty(cashLabel) ? localization.getPayments().getDialog().getPayLater() : cashLabel, ButtonStyle.Cancel, null);
        dialog.show(activity.getSupportFragmentManager(), SheetAlertDialog.TAG);
    }

    @Override
    public void onWaiting(int step, PaymentSettings settings) {
        checkPaymentStep(step, settings);
    }

    @Override
    public void onCompleted(boolean isSuccess) {
        callback.showLoader(false);
        callback.hideKeyboard();
        if (isSuccess){
            statusSnackbar.showSuccess();
            callback.updateOrders(true);
        }
    }

    @Override
    public void onFailure(String msg) {
        callback.showLoader(false);
        callback.hideKeyboard();
        if (!TextUtils.isEmpty(msg)){
            statusSnackbar.showFail(msg);
        }
        callback.updateOrders(true);

    }

    private void checkPaymentStep(int step, PaymentSettings settings){
        // Steps other than 1, 2 and 3 are ignored.
        switch (step){
            case 1:
                createToken(settings);
                break;
            case 2:
                checkAndShowAddUrl(settings);
                break;
            case 3:
                statusSnackbar.showProcess();
                break;
        }
    }

    private void checkAndShowAddUrl(PaymentSettings method){
        showAddUrl( method != null ? method.getConfirmUrl() : null);
    }

    private void showAddUrl(String url){
        if (URLUtil.isHttpsUrl(url) || URLUtil.isAssetUrl(url)){
            Intent intent = Checkout.create3dsIntent(activity, url);
            activity.startActivityForResult(intent, REQUEST_CODE_3DS);
        }
    }

    /**
     * A null settings object still launches tokenization, with null parameters.
     */
    private void createToken(PaymentSettings method){
        PaymentParameters parameters = null;
        if (method != null){
            parameters = method.getPaymentParameters();
        }
        Log_d("checkPaymentStep" + parameters);
        Intent intent = Checkout.createTokenizeIntent(activity, parameters);
        activity.startActivityForResult(intent, REQUEST_CODE_TOKENIZE);
        // The loader is hidden once the tokenization screen is launched, since that screen now has
        // the user's attention.
        callback.showLoader(false);
    }

    /**
     * Every result goes through all four checks in order: tokenization, Stripe, 3DS, then the
     * current method's own handler.
     */
    public void checkActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        if (requestCode == REQUEST_CODE_TOKENIZE && data != null){
            TokenizationResult tokenizationResult = Checkout.createTokenizationResult(data);
            String addedAmount = getAdditionalUrl(tokenizationResult);
            // The token and its type reach the method as a query-string suffix, which it can add
            // to its request.
            paymentMethod.setAddedUrl(addedAmount);
            statusSnackbar.showProcess();
        }
        checkStripeResult(requestCode, data);

        if (requestCode == REQUEST_CODE_3DS) {
            // A cancelled or failed 3DS result does nothing here; the method's own handler below
            // still sees it.
            if (resultCode == RESULT_OK) {
                statusSnackbar.showSuccess();
                callback.updateOrders(false);
            }
        }
        if(paymentMethod != null){
            paymentMethod.checkActivityResult(requestCode, resultCode, data, callback);
        }
    }

    /**
     * Example: token "abc" with type BANK_CARD gives "&paymentToken=abc&type=BANK_CARD". A null
     * result gives "".
     */
    private String getAdditionalUrl(TokenizationResult res){
        if (res == null) return "";
        return "&paymentToken=" + res.getPaymentToken() + "&type=" + res.getPaymentMethodType();
    }

    /**
     * Runs only when the current method is Stripe, whatever the request code. The loader and
     * keyboard are hidden before Stripe's result is read.
     */
    private void checkStripeResult(int requestCode, Intent data){
        if (paymentMethod instanceof PaymentStripeMethod){
            Log_d("PaymentStripeMethod " + paymentMethod);
            Stripe stripe = ((PaymentStripeMethod) paymentMethod).stripe();
            Log_d("PaymentStripeMethod " + stripe);
            callback.showLoader(false);
            callback.hideKeyboard();
            if (stripe == null) return;
            stripe.onPaymentResult(
                    requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                        @Override
                        public void onSuccess(@NonNull PaymentIntentResult result) {
                            PaymentIntent paymentIntent = result.getIntent();

                            // Any status other than Succeeded is shown as a failure, using the
                            // intent's description or "Payment failed".
                            if (paymentIntent.getStatus() == StripeIntent.Status.Succeeded) {
                                statusSnackbar.showSuccess();

                            } else {
                                String error = paymentIntent.getDescription();
                                if (TextUtils.isEmpty(error)) error = "Payment failed";
                                statusSnackbar.showFail(error);
                                Log_d("onActivityResult Payment completed RequiresPaymentMethod");
                            }
                        }

                        @Override
                        public void onError(@NonNull Exception e) {
                            Log_d("onActivityResult Payment completed onError: " + e.getMessage());
                            // An exception without a message is reported as "Payment failed".
                            String error = e.getMessage();
                            if (TextUtils.isEmpty(error))
                                error = "Payment failed";
                            statusSnackbar.showFail(error);
                            e.printStackTrace();
                        }
                    });

        }
    }

    /**
     * Prefixes every log line with the class name under the "PaymentController" tag.
     */
    void Log_d(String text){
        LogMy.d("PaymentController", "PaymentController " + text);
    }

}
