/*
 * Supplies the WeakNet log tag, debug and error logging through HttpLog, and uptime-based
 * millisecond timestamps from SystemClock.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import netlog.HttpLog

internal const val tag = "WeakNet"

internal fun uptimeMillis(): Long {
    return SystemClock.uptimeMillis()
}

internal fun logDebug(content: String) {
    HttpLog.debug(tag, content)
}

internal fun logError(content: String, t: Throwable? = null) {
    HttpLog.error(tag, content, t)
}
