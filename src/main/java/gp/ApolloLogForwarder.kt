/*
 * Turns SDK log records into tracker events. Error records become a one-entry "apollo_error"
 * event, and other records copy their parameter entries into an "apollo_log" event. Each call
 * builds a fresh map and sends it through the shared tracker instance with an empty second
 * argument.
 */
package gp

import com.didi.sdk.business.api.OmegaTracker
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

// Apollo SDK Logger Forwarder
class ApolloLogForwarder {
    companion object {
        @JvmStatic
        fun logError(log: ApolloErrorLog) {
            // If either the key or the value is null, no event is sent.
            val key: String? = log.errorKey()
            val value: String? = log.errorValue()

            // omega 上报
            if (key != null && value != null) {
                val params = HashMap<String, Any>()
                params[key] = value
                OmegaTracker.getInstance()
                    .trackEvent("apollo_error", "", params)
            }
        }

        @JvmStatic
        fun logEvent(log: ApolloLog) {
            // The event is sent even with no entries, as an empty map; a repeated key keeps its
            // last value.
            val params = HashMap<String, Any>()

            // omega 上报
            log.paramEntries()?.let { it ->
                for (param in it) {
                    params[param!!.key!!] = param.value!!
                }
            }
            OmegaTracker.getInstance()
                .trackEvent("apollo_log", "", params)
        }
    }
}
