package analytics

import android.util.Log

/**
 * The speech resources' trace: lines go to logcat while enabled.
 */
object Analytics {
    /**
     * Volatile so a switch made on one thread is seen by loggers on other threads.
     */
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun log(msg: String) {
        if (enabled) Log.i("SpeechRes", msg)
    }
}
