package tracker

import com.didi.sdk.business.api.OmegaTracker

/**
 * Analytics of the state-detection hot-block rows; source tells which list the row is in.
 */
object StateDetectionTracker {
    /**
     * Renaming these events separates new data from the events already recorded.
     */
    const val EVENT_SHOW = "hh_state_detect_hot_block_sw"
    const val EVENT_CLICK = "hh_state_detect_hot_block_ck"

    @JvmStatic
    fun trackShow(source: Int, position: Int) {
        OmegaTracker.getInstance().trackEvent(EVENT_SHOW, hashMapOf<String, Any?>("source" to source, "position" to position))
    }

    @JvmStatic
    fun trackClick(source: Int, position: Int, text: String) {
        // Position and text go alongside the source, so clicks can be matched to rows.
        OmegaTracker.getInstance().trackEvent(EVENT_CLICK,
            hashMapOf<String, Any?>("source" to source, "position" to position, "text" to text))
    }
}
