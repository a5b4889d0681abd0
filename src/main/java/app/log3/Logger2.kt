package app.log3

import java.util.Date

/** The cache module's logger: plain, throwable, formatted and dated messages. */
interface Logger2 {
    fun debug(msg: String)
    fun info(msg: String)
    fun error(msg: String)
    fun logMessage(msg: String)
    fun logThrowable(msg: String, e: Throwable)
    fun logException(msg: String, e: Exception)
    fun warnException(msg: String, e: Exception)
    fun logFormatted(msg: String, add: String)
    fun logDated(msg: String, date: Date, path: String)
}
