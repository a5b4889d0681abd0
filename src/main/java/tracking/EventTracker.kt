package tracking

import com.didi.sdk.business.api.OmegaTracker

/**
 * Analytics of the state-detection rows; source tells which list the row is in.
 */
object EventTracker {
    /**
     * Renaming these events separates new data from the events already recorded.
     */
    const val EVENT_EXPOSURE = "hh_state_detect_item_sw"
    const val EVENT_CLICK = "hh_state_detect_item_ck"

    @JvmStatic
    fun trackExposure(source: Int, id: String?) {
        // A null id is sent as null, not left out.
        OmegaTracker.getInstance().trackEvent(EVENT_EXPOSURE, hashMapOf<String, Any?>("source" to source, "id" to id))
    }

    @JvmStatic
    fun trackClick(source: Int, id: String?, text: String) {
        OmegaTracker.getInstance().trackEvent(EVENT_CLICK, hashMapOf<String, Any?>("source" to source, "id" to id, "text" to text))
    }
}
