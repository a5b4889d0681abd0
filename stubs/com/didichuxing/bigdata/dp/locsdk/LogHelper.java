// Stand-in for the location SDK's logger: lines go to logcat.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class LogHelper {
    private static final String TAG = "locsdk";

    private LogHelper() {
    }

    /** Nothing to open: lines go to logcat. */
    public static void init(Context context) {
    }

    public static void close() {
    }

    /** Lines go to logcat only; no log file is written. */
    public static void setLogFile(File file) {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logWarn(String msg) {
        Log.w(TAG, msg);
    }
}
