package app.tracking

import com.didichuxing.omega.sdk.Omega

/** Reports a state of the app's runtime tools (such as the JVMTI agent) to the analytics SDK. */
object StateReporter {
    const val EVENT_ID = "tech_app_state"

    @JvmStatic
    fun report(attrs: Map<String, Any>) {
        // Copied into a HashMap, so the SDK gets its own mutable map.
        Omega.trackEvent(EVENT_ID, HashMap(attrs))
    }
}
