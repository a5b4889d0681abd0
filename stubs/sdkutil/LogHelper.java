// Stand-in for the face SDK's util logger: lines go to logcat.
package sdkutil;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void errorMessage(String msg) {
        Log.e("sdkutil", String.valueOf(msg));
    }
}
