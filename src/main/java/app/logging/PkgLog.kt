/*
 * Keeps one shared Logger that every log helper forwards to; messages sent before initLogger are
 * dropped because logger starts null.
 */
package app.logging

import com.didichuxing.pkg.download.log.Logger

/**
 * 用来进行日志显示和打印
 */
object PkgLog {

    var logger: Logger? = null
    const val TAG = "PkgDowloadLog"

    /**
     * 初始化日志打印
     */
    fun initLogger(logger: Logger?) {
        // Passing null installs DebugLogger as the default.
        this.logger = logger ?: DebugLogger()
    }

    fun trackLog(msg: String) {
        // This goes to EventReporter, not through the logger.
        EventReporter.EventBuilder(2).put("log", msg).send()
    }

    fun log(msg: String, e: Throwable? = null) {
        logger?.log(msg, e)
    }

    fun log(tag: String, msg: String) = log("$tag $msg")

    fun d(msg: String) = log(msg)

    fun w(msg: String) = log(msg)

    fun e(msg: String, e: Throwable?) = log(msg, e)


}
