// Stand-in for the Assist SDK's AssistSDK (not served by any registry). Billing stand-in: its engine
// declines every payment.
package ru.assisttech.sdk;

import android.app.Activity;

import ru.assisttech.sdk.engine.AssistPayEngine;

public class AssistSDK {

    public static AssistPayEngine getPayEngine(Activity activity) {
        return new AssistPayEngine();
    }
}
