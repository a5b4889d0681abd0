package app.analytics

import com.didi.sdk.business.api.OmegaTracker as BusinessTracker

object OmegaTracker {


    /**
     * Hands the event to the app's one analytics tracker, which adds the common parameters.
     */
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        BusinessTracker.getInstance().trackEvent(eventId.orEmpty(), mapTracks)
    }

}
