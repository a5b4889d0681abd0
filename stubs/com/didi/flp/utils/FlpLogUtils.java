// Stand-in for the fused-location SDK's log helper: writes to logcat.
package com.didi.flp.utils;

import android.util.Log;

public final class FlpLogUtils {
    private FlpLogUtils() {
    }

    public static void log(String msg) {
        Log.i("FLP", String.valueOf(msg));
    }
}
