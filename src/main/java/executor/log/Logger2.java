/*
 * Writes info and error messages to the Android log under one fixed tag, through a single shared
 * instance.
 */
package executor.log;

import android.util.Log;

/** The executors' log. */
public final class Logger2 {
    public static final Logger2 instance = new Logger2();
    private static final String TAG = "TheOneExecutors";

    private Logger2() {
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }
}
