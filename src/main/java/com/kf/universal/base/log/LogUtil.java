/*
 * A static, non-instantiable wrapper that writes messages to the Android log at info level.
 */
package com.kf.universal.base.log;

import android.util.Log;

/** The pay SDK's log. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
