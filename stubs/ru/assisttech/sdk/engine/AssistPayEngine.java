// Stand-in for the Assist SDK's engine.AssistPayEngine (not served by any registry). Billing
// stand-in: opens no payment page; every payment and every status query finishes as DECLINED.
package ru.assisttech.sdk.engine;

import android.app.Activity;

import ru.assisttech.sdk.AssistPaymentData;
import ru.assisttech.sdk.AssistResult;
import ru.assisttech.sdk.storage.AssistTransaction;

public class AssistPayEngine {

    private static long lastId;

    private PayEngineListener listener;

    /** No payment page is opened: the address is not needed. */
    public void setServerURL(String serverUrl) {
    }

    public void setEngineListener(PayEngineListener listener) {
        this.listener = listener;
    }

    public void payWeb(Activity activity, AssistPaymentData data, boolean useCamera) {
        declined(activity, ++lastId);
    }

    public void getOrderResult(Activity activity, long id) {
        declined(activity, id);
    }

    private void declined(Activity activity, long id) {
        if (listener != null) {
            listener.onFinished(activity, new AssistTransaction(id,
                    new AssistResult(AssistResult.OrderState.DECLINED)));
        }
    }
}
