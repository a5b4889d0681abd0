/*
 * Reports a page statistics event through OmegaTracker under a prefixed event name.
 */
package app.stats

import com.didi.sdk.business.api.OmegaTracker

object StatisticsReporter {

    private val EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun trackPageStatistics(
        page: String?,
        statisticsContent: String?,
    ) {
        val map = HashMap<String, String>()
        // Null arguments are left out of the map, so with both null the event carries an empty
        // map.
        page?.let { map["page"] = it }
        statisticsContent?.let { map["statistics_content"] = it }
        // The prefix makes the event name "hh_msg_item_sw".
        OmegaTracker.getInstance().track(EVENT_ID_PREFIX + "msg_item_sw", map)
    }
}
