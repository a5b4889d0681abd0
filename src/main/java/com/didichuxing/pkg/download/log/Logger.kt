package com.didichuxing.pkg.download.log

/** Where the package download module's log lines go (PkgLog.initLogger). */
interface Logger {
    /**
     * The throwable may be null, so implementations must accept that.
     */
    fun log(msg: String, e: Throwable?)
}
