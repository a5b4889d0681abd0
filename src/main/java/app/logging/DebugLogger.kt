package app.logging

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

/**
 * Default logger that PkgLog.initLogger installs when it is given null.
 */
class DebugLogger : Logger {

    override fun log(msg: String, e: Throwable?) {
        if (e != null) {
            DebugProperties.isApkInDebug()
        } else {
            DebugProperties.isApkInDebug()
        }
    }

}
