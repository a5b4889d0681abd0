package app.analytics

import com.didichuxing.omega.sdk.Omega

object OmegaTracker {


    /**
     * Passes the event straight to Omega with no filtering or copying.
     */
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }

}
