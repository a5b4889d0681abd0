package logging

import android.util.Log
import com.didi.sdk.business.api.Logger2

/** Error log of the key-value stores. */
object StorageLogger {

    /**
     * With [systemLog] the error goes to logcat, else to the app's logger; a store that the
     * logger itself uses passes true so it does not log through itself.
     */
    @JvmStatic
    fun logError(tag: String, msg: String, e: Throwable?, systemLog: Boolean) {
        if (systemLog) {
            // Goes straight to logcat, so no store is touched while logging; e may be null.
            Log.e(tag, msg, e)
        } else {
            Logger2.getInstance().error(tag, msg, e)
        }
    }
}
