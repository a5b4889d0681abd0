// Stand-in for the upgrade SDK's logger: writes to logcat.
package w40;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
