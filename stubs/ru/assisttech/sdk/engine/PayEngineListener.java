// Stand-in for the Assist SDK's engine.PayEngineListener (not served by any registry).
package ru.assisttech.sdk.engine;

import android.app.Activity;

import ru.assisttech.sdk.storage.AssistTransaction;

public interface PayEngineListener {

    void onFinished(Activity activity, AssistTransaction transaction);

    void onCanceled(Activity activity, AssistTransaction transaction);

    void onFailure(Activity activity, String errorMessage);

    void onNetworkError(Activity activity, String errorMessage);
}
