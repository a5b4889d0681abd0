package app.analytics

import android.util.Log

/**
 * The speech resource config's log, to logcat.
 */
object AnalyticsLogger {
    fun log(msg: String) {
        Log.i("SpeechResConfig", msg)
    }

    /**
     * Errors go to the same tag, at error level.
     */
    fun error(msg: String) {
        Log.e("SpeechResConfig", msg)
    }
}
