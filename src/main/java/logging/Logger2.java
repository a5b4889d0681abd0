/*
 * Static wrappers over android.util.Log that pass tag and message straight through; only error
 * supplies its own fixed tag.
 */
package logging;

import android.util.Log;

/** Static log lines to logcat. */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /**
     * Logs at error level under this class's own tag, with no throwable.
     */
    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
