package tracking

import com.didichuxing.omega.sdk.Omega

/** Sends the runtime tools' tracking data (such as class coverage) to the analytics SDK. */
object TrackingFacade {
    const val EVENT_ID = "tech_ability_track"

    @JvmStatic
    fun track(attrs: Map<String, Any>) {
        // The copy keeps later changes to attrs out of the sent event.
        Omega.trackEvent(EVENT_ID, HashMap(attrs))
    }
}
