/*
 * Thin logcat wrappers; String.valueOf logs a null message as the text "null".
 */
package netlog;

import android.util.Log;

/** Log of the network monitor. */
public final class HttpLog {
    private HttpLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
