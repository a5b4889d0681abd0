// Stand-in for the location SDK's logger: lines go to logcat.
package com.didichuxing.bigdata.dp.locsdk;

import android.util.Log;

public final class LogHelper {
    private static final String TAG = "locsdk";

    private LogHelper() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
