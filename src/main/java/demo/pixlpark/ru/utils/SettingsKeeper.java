/*
 * Saves settings by enqueuing a one-time WorkManager job that runs the settings worker; each call
 * enqueues a separate request, so repeated calls are not merged.
 */
package demo.pixlpark.ru.utils;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import demo.pixlpark.ru.workers.SaveSettingsWorker;

public class SettingsKeeper {
    public static void save(Context context) {
        OneTimeWorkRequest saveRequest =
                new OneTimeWorkRequest.Builder(SaveSettingsWorker.class)
                        .build();

        WorkManager
                .getInstance(context.getApplicationContext())
                .enqueue(saveRequest);
    }
}
