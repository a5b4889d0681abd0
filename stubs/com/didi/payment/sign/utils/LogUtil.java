// Stand-in for the payment-sign SDK's log: writes to logcat.
package com.didi.payment.sign.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
