/*
 * Static helpers that forward to shared singletons: listener registration goes to
 * ListenerRegistry, messages go to the LogApi logger, and the app context comes from
 * ActivityHostApi. Each singleton is fetched on every call, so nothing is cached here.
 */
package ip

import android.content.Context
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.ListenerContract
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.LogApi

class Logger {
    companion object Impl {
        @JvmStatic
        fun addListener(listener: ListenerContract.Listener) {
            ListenerRegistry.instance().addListener(listener)
        }

        /**
         * JvmOverloads also gives Java callers a message-only overload, which logs with a null
         * throwable.
         */
        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            LogApi.getLogger().error(msg, throwable)
        }

        // Only the message is logged; the throwable is not passed on.
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogApi.getLogger().debug(msg)
        }

        @JvmStatic
        fun getContext(): Context = ActivityHostApi.instance().appContext
    }
}
