package upgradeutil;

import android.util.Log;

/** The upgrade module's log. */
public class LogUtil {
    public static void log(String tag, String msg) {
        // Logs at debug level under the caller's tag.
        Log.d(tag, msg);
    }
}
