package app.net3

import android.util.Log

/** The HTTP-DNS sender's log. */
object LogHelper {
    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        // t may be null; the line then carries msg alone.
        Log.e(tag, msg, t)
    }
}
