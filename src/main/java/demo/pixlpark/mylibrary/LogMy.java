package demo.pixlpark.mylibrary;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used by the whole app.
 */
public class LogMy {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
