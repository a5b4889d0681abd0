// Stand-in for the logging SDK's log level, each mapped to a logcat priority.
package com.didi.sdk.logging;

import android.util.Log;

public enum Level {
    TRACE(Log.VERBOSE),
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    public final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
