/*
 * Forwards download-library log messages to Android logcat under PkgLog.TAG, but only while
 * DebugProperties reports a debug build.
 */
package app.logging

import android.util.Log
import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

class DebugLogger : Logger {

    override fun log(msg: String, e: Throwable?) {
        // A message with a throwable is logged at error level.
        if (e != null) {
            if (DebugProperties.isApkInDebug()) Log.e(PkgLog.TAG, msg, e)
        } else {
            if (DebugProperties.isApkInDebug()) Log.d(PkgLog.TAG, msg)
        }
    }

}
