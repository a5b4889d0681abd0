package app.idcard;

import android.util.Log;

/** The reader's log: lines go to logcat at the flag's level while ReaderConfig.logEnabled is set. */
public final class AppLog {
    public static final int infoFlag = Log.INFO;
    public static final int debugFlag = Log.DEBUG;
    private static final String TAG = "CardReader";

    private AppLog() {
    }

    public static void log(String message, int flag) {
        // Debug lines also need debugEnabled; lines at other levels need only logEnabled.
        if (ReaderConfig.logEnabled && (flag != debugFlag || ReaderConfig.debugEnabled)) {
            Log.println(flag, TAG, message);
        }
    }

    public static void logError(Throwable t) {
        if (ReaderConfig.logEnabled) {
            Log.e(TAG, String.valueOf(t), t);
        }
    }
}
