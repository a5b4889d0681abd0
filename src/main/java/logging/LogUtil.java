package logging;

import android.util.Log;

/**
 * Log lines of the wake-word loader, to logcat.
 */
public final class LogUtil {
    private LogUtil() {}

    public static void log(String tag, String msg) {
        // Info level; the caller's tag is used as given.
        Log.i(tag, msg);
    }
}
