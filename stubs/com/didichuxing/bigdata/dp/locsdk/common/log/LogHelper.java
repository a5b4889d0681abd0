// Stand-in for the location SDK's common logger, reached statically (loge) and through its instance (INSTANCE/instance.log): lines go to logcat.
package com.didichuxing.bigdata.dp.locsdk.common.log;

import android.util.Log;

public final class LogHelper {
    private static final String TAG = "DLocation";
    public static final LogHelper INSTANCE = new LogHelper();
    public static final LogHelper instance = INSTANCE;

    private LogHelper() {
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }
}
