package support;

import android.util.Log;

/**
 * The wake engine's error log, to logcat.
 */
public final class Logger {
    private Logger() {}

    public static void error(String msg) {
        // Log.e rejects a null message, so valueOf turns null into the text "null".
        Log.e("WakeUp", String.valueOf(msg));
    }
}
