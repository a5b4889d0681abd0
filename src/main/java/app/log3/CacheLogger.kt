/*
 * Forwards each Logger2 call to TraceLog under one tag built at construction, so every entry from
 * an instance shares it; exception variants append the throwable's string form, and the formatted
 * variants substitute their arguments for "{}" before logging.
 */
package app.log3

import app.perftrace.TraceLog
import java.util.Date

class CacheLogger(tag: String) : Logger2 {
    private var fullTag: String

    init {
        // Built once from the constructor argument, so tag "net" logs every entry under
        // "视频缓存-net".
        fullTag = "视频缓存-$tag"
    }

    override fun debug(msg: String) {
        TraceLog.debug(fullTag, msg)
    }

    override fun logThrowable(msg: String, e: Throwable) {
        TraceLog.error(fullTag, "$msg Throwable:$e")
    }

    override fun logException(msg: String, e: Exception) {
        TraceLog.error(fullTag, "$msg Exception:$e")
    }

    override fun logFormatted(msg: String, add: String) {
        // replace swaps every "{}", not only the first, so "a {} b {}" with "x" logs "a x b x".
        val formatted = msg.replace("{}", add)
        TraceLog.log(fullTag, formatted)
    }

    override fun logDated(msg: String, date: Date, path: String) {
        var msg = msg
        msg = msg.replace("{}", date.toString())
        msg = msg.replace("{}", path)
        TraceLog.log(fullTag, msg)
    }

    override fun warnException(msg: String, e: Exception) {
        TraceLog.log(fullTag, "$msg Exception:$e")
    }

    override fun logMessage(msg: String) {
        TraceLog.log(fullTag, msg)
    }

    override fun error(msg: String) {
        TraceLog.error(fullTag, msg)
    }

    override fun info(msg: String) {
        TraceLog.info(fullTag, msg)
    }

    companion object Factory {
        @JvmStatic
        fun create(tag: String): CacheLogger {
            return CacheLogger(tag)
        }
    }

}
