// Stand-in for the host SDK's analytics tracker: hands every event to the analytics SDK (com.didichuxing.omega.sdk.Omega).
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega
import java.util.concurrent.ConcurrentHashMap

/**
 * Events go to Omega.trackEvent with the parameters added by [addParam] under the caller's own; track, event and
 * trackEvent are the same call.
 */
class OmegaTracker private constructor() {

    companion object {
        @JvmField
        val instance = OmegaTracker()

        @JvmStatic
        fun getInstance(): OmegaTracker = instance
    }

    @Volatile
    private var config: OmegaConfig? = null

    private val commonParams = ConcurrentHashMap<String, Any>()

    fun setConfig(config: OmegaConfig) {
        this.config = config
    }

    /** A parameter sent with every later event. */
    fun addParam(key: String, value: Any) {
        commonParams[key] = value
    }

    @JvmOverloads
    fun trackEvent(id: String, params: Map<String, Any?>? = null) {
        Omega.trackEvent(id, attrs(params))
    }

    /** An event with a sub-label. */
    fun trackEvent(id: String, label: String?, params: Map<String, Any?>?) {
        Omega.trackEvent(id, label ?: "", attrs(params))
    }

    @JvmOverloads
    fun track(id: String, params: Map<String, Any?>? = null) = trackEvent(id, params)

    @JvmOverloads
    fun event(id: String, params: Map<String, Any?>? = null) = trackEvent(id, params)

    private fun attrs(params: Map<String, Any?>?): MutableMap<String, Any?> {
        val attrs = HashMap<String, Any?>(commonParams)
        if (params != null) {
            attrs.putAll(params)
        }
        return attrs
    }
}
