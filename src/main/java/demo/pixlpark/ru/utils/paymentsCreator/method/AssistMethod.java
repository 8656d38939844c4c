/*
 * Pays an order through the Assist SDK. pay stores the activity and callback, reads the user
 * profile and asks the server to initialize the payment. The JSON reply, together with the profile
 * and an optional receipt, fills an AssistPaymentData, and the web payment is then started on the
 * UI thread. An engine listener maps the SDK outcomes onto the PaymentCallback. An UNKNOWN order
 * state is queried again up to two times before checkStatus turns the final state into a
 * completion or a failure message.
 */
package demo.pixlpark.ru.utils.paymentsCreator.method;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.payments.Assist.InitResponse;
import demo.pixlpark.mylibrary.models.payments.Assist.Receipt;
import demo.pixlpark.mylibrary.models.payments.Payment;
import demo.pixlpark.mylibrary.models.profile.UserProfile;
import demo.pixlpark.mylibrary.network.PaymentNetwork;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentCallback;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentMethod;

import ru.assisttech.sdk.AssistPaymentData;
import ru.assisttech.sdk.AssistResult;
import ru.assisttech.sdk.AssistSDK;
import ru.assisttech.sdk.engine.AssistPayEngine;
import ru.assisttech.sdk.engine.PayEngineListener;
import ru.assisttech.sdk.storage.AssistTransaction;

public class AssistMethod extends PaymentMethod {

    private static final String LOG_TAG = AssistMethod.class.getSimpleName();
    /**
     * Created on the first initPayment call and reused when the request is sent again.
     */
    PaymentNetwork paymentNetwork;

    /**
     * Read in pay before the init request so that startAssist can copy the payer's name, email and
     * phone.
     */
    private UserProfile userProfile;

    public AssistMethod(Payment payment) {
        super(payment);
    }

    @Override
    public void pay(Activity context, PaymentCallback paymentCallback) {
        this.context = context;
        this.paymentCallback = paymentCallback;

        userProfile = Settings.getInstance().getUserProfile();
        initPayment();
    }

    private void initPayment() {
        if (paymentNetwork == null) {
            paymentNetwork = new PaymentNetwork(context);
        }
        // The second argument is initPayment itself, so whenever the listener invokes it the whole
        // init request is sent again through the same PaymentNetwork.
        paymentNetwork.initPayment(payment, new ResponseListener.Standard(context,
                response -> startAssist(response.body().toString()), this::initPayment));
    }


    private void startAssist(String text) {

        InitResponse initResponse = new GsonBuilder()
                .create().fromJson(text, InitResponse.class);


        final AssistPayEngine payEngine = AssistSDK.getPayEngine(context);
        // The engine talks to the host the server returned, not to a fixed address.
        payEngine.setServerURL(initResponse.getHost());

        AssistPaymentData paymentData = new AssistPaymentData();
        paymentData.setMerchantId(initResponse.getMerchantId());
        paymentData.setOrderNumber(initResponse.getOrderNumber());
        paymentData.setOrderAmount(initResponse.getAmount());
        // valueOf needs the exact enum constant name; any other currency string throws
        // IllegalArgumentException.
        paymentData.setOrderCurrency(AssistPaymentData.Currency.valueOf(initResponse.getCurrency()));
        // The order number also serves as the order comment.
        paymentData.setOrderComment(initResponse.getOrderNumber());
        paymentData.setFirstname(userProfile.getFirstName());
        paymentData.setLastname(userProfile.getLastName());
        paymentData.setEmail(userProfile.getEmail());
        paymentData.setMobilePhone(userProfile.getPhone());

        // The receipt is serialized back to JSON and passed to the SDK as order items; without a
        // receipt no items are set.
        Receipt receipt = initResponse.getReceipt();
        if (receipt != null){

            Gson gson = new Gson();
            String itemsJSON = gson.toJson(receipt);

            paymentData.setOrderItemsFromJSON(itemsJSON);

            Log_d ( LOG_TAG , "startAssist" + new GsonBuilder()
                    .setPrettyPrinting()
                    .create()
                    .toJson(itemsJSON));
        }


        if (paymentCallback != null) {
            // The caller is told to wait with code 3 and no PaymentSettings before the SDK takes
            // over.
            paymentCallback.onWaiting(3, null);
        }

        paymentData.getFields().toString();
        // The listener is set before payWeb is posted, so every outcome of this payment reaches
        // it.
        payEngine.setEngineListener(new PayEngineListener() {
            // Belongs to this listener instance and counts onFinished calls that carry a non-null
            // state, across re-queries of the same transaction.
            int count = 0;
            @Override
            public void onFinished(Activity activity, AssistTransaction assistTransaction) {
                if (paymentCallback != null) {
                    AssistResult result = assistTransaction.getResult();
                    if (result != null) {
                        Log_d(LOG_TAG, "onFinished" + result.getOrderState());

                        AssistResult.OrderState orderState = result.getOrderState();
                        if (orderState != null) {
                            // Trace: the first UNKNOWN makes count 1 and re-queries, the second
                            // makes count 2 and re-queries, the third makes count 3, which fails
                            // the test, so checkStatus reports UNKNOWN. Any other state goes
                            // straight to checkStatus.
                            if (++count <= 2 && orderState == AssistResult.OrderState.UNKNOWN) {
                                // order state is still unknown and may change later, request it again
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // The re-query result is expected back in onFinished, which is why
                                // count is kept on the listener.
                                payEngine.getOrderResult(context, assistTransaction.getId());
                            } else {
                                checkStatus(orderState);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCanceled(Activity activity, AssistTransaction assistTransaction) {
                // The order state is read only for the log line.
                Log_d(LOG_TAG, "onCanceled" + assistTransaction.getResult().getOrderState());
                if (paymentCallback != null) {
                    paymentCallback.onFailure("Платеж отменен");
                }
            }

            @Override
            public void onFailure(Activity activity, String errorMessage) {
                Log_d(LOG_TAG, "onFailure" + errorMessage);
                if (paymentCallback != null) {
                    paymentCallback.onFailure(errorMessage);
                }
            }

            @Override
            public void onNetworkError(Activity activity, String errorMessage) {
                Log_d(LOG_TAG, "onNetworkError");

                if (paymentCallback != null) {
                    paymentCallback.onFailure(errorMessage);
                }
            }
        });

        Log_d("Values", paymentData.getFields().toString());

        // payWeb is posted with runOnUiThread so it runs on the activity's main thread, whatever
        // thread delivered the init response.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payEngine.payWeb(context, paymentData, false);
            }
        });

    }

    /**
     * Only APPROVED reports success. Every other listed state, including PARTIAL_APPROVED and
     * IN_PROCESS, sets a message and reports onFailure. A state without a case leaves msg empty,
     * so nothing is reported. Without a callback the method returns at once.
     */
    private void checkStatus(AssistResult.OrderState orderState) {
        if (paymentCallback == null) return;

        String msg = "";
        switch (orderState) {
            case APPROVED:
                paymentCallback.onCompleted(true);
                break;
            case DECLINED:
                msg = "Оплата отклонена";
                break;
            case TIMEOUT:
                msg = "Платеж завершен по таймауту";
                break;
            case CANCELED:
                msg = "Платеж отменен";
                break;
            case DELAYED:
                msg = "Платеж отложен";
                break;
            case PARTIAL_APPROVED:
                msg = "Платеж завершен успешно на неполную сумму";
                break;
            case PARTIAL_CANCELED:
                msg = "Платеж частично отменен";
                break;
            case PARTIAL_DELAYED:
                msg = "Платеж частично отложен";
                break;
            case IN_PROCESS:
                msg = "Платеж успешно прошел, ожидайте обновления статуса";
                break;
            case UNKNOWN:
                msg = "Не удалось получить статус платежа, проверьте статус оплаты позже";
                break;
        }

        if (!TextUtils.isEmpty(msg)) paymentCallback.onFailure(msg);
    }

    /**
     * The tag argument is not used; the line is written under LOG_TAG, with LOG_TAG also prefixed
     * to the text.
     */
    private void Log_d(String tag, String text) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + text);
    }


}
