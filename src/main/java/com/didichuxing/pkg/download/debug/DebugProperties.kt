package com.didichuxing.pkg.download.debug

import com.didi.sdk.business.api.AppInfo

/** Whether the running app is a debuggable build. */
object DebugProperties {
    /**
     * Read from AppInfo on each call; nothing is cached.
     */
    @JvmStatic
    fun isApkInDebug(): Boolean = AppInfo.getInstance().isDebuggable()
}
