// Stand-in for the map/navigation SDK's log: lines go to logcat, and to the NavigationLogger the
// app installs, if any. Levels run from 1 (low) to 3 (high).
package com.didi.hawaii.log;

import android.util.Log;

import app.log.NavigationLogger;

public final class HWLog {

    private static volatile NavigationLogger navigationLogger;

    private HWLog() {
    }

    /** Installs the logger that also receives every line; null removes it. */
    public static void setNavigationLogger(NavigationLogger logger) {
        navigationLogger = logger;
    }

    public static void log(int level, String tag, String msg) {
        int priority = level <= 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        NavigationLogger logger = navigationLogger;
        if (logger != null) {
            logger.onLog(level, tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        log(1, tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void e(String tag, String msg) {
        log(3, tag, msg);
    }
}
