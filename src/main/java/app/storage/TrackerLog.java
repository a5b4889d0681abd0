/*
 * Sends messages to logcat at debug level under one fixed tag; a null message prints as "null".
 */
package app.storage;

import android.util.Log;

/** The safety tracker's log. */
public final class TrackerLog {
    private TrackerLog() {
    }

    public static void log(String msg) {
        Log.d("SecurityTracker", String.valueOf(msg));
    }
}
