/*
 * Saves the app's settings as a WorkManager job. It builds a SettingsHelper on the application
 * context and calls saveSettings, reporting success whenever that call returns without throwing.
 */
package demo.pixlpark.ru.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.SettingsHelper;

public class SaveSettingsWorker extends Worker {
    private static final String LOG_TAG = SaveSettingsWorker.class.getSimpleName();

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public SaveSettingsWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context appContext = getApplicationContext();
        // A new helper is created per run, so no state carries over between runs of this job.
        SettingsHelper settingsHelper = new SettingsHelper(appContext);
        settingsHelper.saveSettings();

        return Result.success();
    }

    /**
     * Exposes the application context to callers, the same one passed to SettingsHelper above.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * The tag argument is unused; messages go out under the class name with that name as a prefix.
     */
    public void Log_d(String tag, String msg) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + msg);
    }
}
