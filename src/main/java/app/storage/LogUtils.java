package app.storage;

import android.util.Log;

/**
 * The storage helpers' logger: writes to logcat.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        // valueOf turns a null message into "null", which Log.i would otherwise reject.
        Log.i(tag, String.valueOf(msg));
    }
}
