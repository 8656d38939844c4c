/*
 * Pays through the YooKassa SDK in two server rounds, with the caller acting between them. pay
 * reads the profile phone, and initPayment sends the init request. createToken turns the reply
 * into PaymentParameters and hands them to the caller through onWaiting(1, ...). The caller later
 * passes a URL fragment to setAddedUrl, which stores it on the payment and starts processPayment.
 * The process reply then yields a confirmation URL, a plain wait or a failed completion. pay has
 * to run before setAddedUrl because it sets context and the callback.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.models.payments.YandexKassa.InitResponse;
import demo.pixlpark.mylibrary.models.payments.YandexKassa.ProcessResponse;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.network.PaymentNetwork;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentSettings;

import java.util.HashSet;
import java.util.Set;

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.Amount;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.GooglePayParameters;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;

public class YooKassaMethod extends PaymentMethod {

    private static final String LOG_TAG = YooKassaMethod.class.getSimpleName();

    public YooKassaMethod(Payment payment) {
        super(payment);
    }

    @Override
    public void pay(Activity context, PaymentCallback paymentCallback) {
        this.context = context;
        this.paymentCallback = paymentCallback;

        UserProfile userProfile = Settings.getInstance().getUserProfile();
        // The phone stays null when there is no profile, and an empty phone is also sent as null.
        // For example, a phone of "" leads to initPayment(null).
        String number = null;
        if (userProfile != null) {
            number = userProfile.getPhone();
        }
        if (!TextUtils.isEmpty(number)) {
            initPayment(number);
        } else {
            initPayment(null);
        }
    }

    /**
     * Every occurrence of the uppercase name is replaced and the rest of the text is kept. A null
     * addedUrl throws NullPointerException at replace.
     */
    @Override
    public void setAddedUrl(String addedUrl) {

        Log_d("setAddedUrl" + addedUrl);

        // method=SBERBANK -> method=sberbank
        String  result =  addedUrl.replace("SBERBANK", "sberbank");

        payment.setAddedUrl(result);
        // Processing starts only after the fragment is stored on the payment, so the process
        // request carries it.
        processPayment();
    }


    private void initPayment(String phone) {

        PaymentNetwork paymentNetwork = new PaymentNetwork(context);
        // The retry handler calls initPayment again with the same phone, building a new
        // PaymentNetwork each time.
        paymentNetwork.initPayment(payment, new ResponseListener.Standard(context,
                response -> createToken(response.body().toString(), phone),
                ()->initPayment(phone)));
    }

    private void createToken(String text, String phone) {

        InitResponse initResponse = new GsonBuilder()
                .create().fromJson(text, InitResponse.class);

        Log_d("InitResponse " + new GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(initResponse));

        // The arguments follow the constructor order. Saving the payment method is off, the
        // offered methods come from getPaymentMethodTypes, and the phone may be null.
        PaymentParameters paymentParameters = new PaymentParameters(
        new Amount(initResponse.getAmount().getValue(), initResponse.getAmount().getCurrency()),
                initResponse.getTitle(),
                initResponse.getSubTitle(),
                initResponse.getClientApplicationKey(),
                initResponse.getShopId(),
                SavePaymentMethod.OFF,
                getPaymentMethodTypes(),
                null,
                null,
                phone,
                new GooglePayParameters());


        // Without a callback the parameters are built and then dropped.
        if (paymentCallback != null) {
            PaymentSettings payer = new PaymentSettings();
            payer.setPaymentParameters(paymentParameters);
            paymentCallback.onWaiting(1, payer);
        }

    }


    private void processPayment() {
        PaymentNetwork paymentNetwork = new PaymentNetwork(context);
        // The retry handler sends the process request again with the same payment.
        paymentNetwork.processPayment(payment, new ResponseListener.Standard(context,
                response -> processingResponse(response.body().toString()),
                this::processPayment));
    }

    private void processingResponse(String text) {
        ProcessResponse initResponse = new GsonBuilder()
                .create().fromJson(text, ProcessResponse.class);

        Log_d("onSuccessfulResponse processPayment " + text);

        // A success with a confirmation URL sends code 2 with that URL, and a success without one
        // sends code 3 with no settings. A reply that is not a success completes with false.
        if (initResponse.isSuccess) {
            String url = initResponse.getConfirmationUrl();

            if (!TextUtils.isEmpty(url)) {
                if (paymentCallback != null) {
                    PaymentSettings payer = new PaymentSettings();
                    payer.setConfirmUrl(url);
                    paymentCallback.onWaiting(2, payer);
                }
            } else {
                if (paymentCallback != null) {
                    paymentCallback.onWaiting(3, null);
                }
            }
        } else {
            if (paymentCallback != null) {
                paymentCallback.onCompleted(false);
            }
        }

    }


    /**
     * Only bank card and Sberbank are offered; being a set, the order of entries carries no
     * meaning.
     */
    private Set<PaymentMethodType> getPaymentMethodTypes() {
        Set<PaymentMethodType> paymentMethodTypes = new HashSet<>();
        paymentMethodTypes.add(PaymentMethodType.BANK_CARD);
        paymentMethodTypes.add(PaymentMethodType.SBERBANK);
        return paymentMethodTypes;
    }

    /**
     * Every line goes under LOG_TAG, with LOG_TAG also prefixed to the text.
     */
    private void Log_d(String text) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + text);
    }
}
