/*
 * Formats log lines as "[ Fusion ] tag : message" and passes them to a single settable
 * FusionLogger; logWithTag and log both go through emit, and log uses an empty tag.
 */
package hybrid.fusion

/**
 * @Description Fusion 自定义log类
 */

object HybridFusionLog {

    @JvmField
    var fusionLogger: FusionLogger? = null

    fun emit(tag: String = "", message: String = "") {
        val result = StringBuilder()
        result.append("[ Fusion ] ").append(tag).append(" : ").append(message)
        // Messages emitted before any logger is set are dropped.
        fusionLogger?.write(result.toString())
        result.clear()
    }

    @JvmStatic
    fun logWithTag(tag: String = "", message: String = "") {
        emit(tag, message)
    }

    @JvmStatic
    fun log(message: String = "") {
        emit("", message)
    }

    fun setFusionLogger(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }
}
