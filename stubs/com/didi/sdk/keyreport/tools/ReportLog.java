// Stand-in for the road-report SDK's log helper: writes to logcat.
package com.didi.sdk.keyreport.tools;

import android.util.Log;

public final class ReportLog {
    private ReportLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
