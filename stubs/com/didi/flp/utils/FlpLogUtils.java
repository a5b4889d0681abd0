// Stand-in for the fused-location SDK's log helper: writes to logcat, and to the logger the app set.
package com.didi.flp.utils;

import android.util.Log;

import flp.sdk.config.FlpLogger;

public final class FlpLogUtils {
    public static volatile FlpLogger logger;

    private FlpLogUtils() {
    }

    public static void log(String msg) {
        Log.i("FLP", String.valueOf(msg));
        FlpLogger current = logger;
        if (current != null) {
            current.log(msg);
        }
    }
}
