/*
 * Reports the outcome of loading a walking line as an Omega analytics event. The event name and
 * page_id come from the entrance scene, and the status code and any non-blank order id are
 * attached.
 */
package app.walk.net

import com.didichuxing.omega.sdk.Omega

object LineStatusTracker {

    const val STATUS_LOCATION_FAILED: Int = 1
    const val STATUS_OVER_DISTANCE_LIMIT: Int = 2
    const val STATUS_REQUEST_FAILED: Int = 3
    const val STATUS_RESULT_STRAIGHT_LINE: Int = 4
    const val STATUS_RESULT_CURVE: Int = 5
    const val STATUS_NO_RESULT: Int = 6

    fun trackStatus(orderId: String?, status: Int, entranceSence: String) {
        val params = HashMap<String, Any>()
        // A null or blank orderId is left out of params entirely.
        if (orderId?.isNullOrBlank() == false) {
            params["orderId"] = orderId
        }

        params["status"] = status
        val eventName: String
        // Unknown scenes fall back to map_walk_navigation_sw with no page_id; on_trip and
        // order_end also send no page_id.
        when (entranceSence) {
            "call_wait" -> {
                eventName = "map_walk_navigation_sw"
                params["page_id"] = "callwait"
            }
            "wait_pick" -> {
                eventName = "map_walk_navigation_sw"
                params["page_id"] = "pickwait"
            }
            "on_trip" -> {
                eventName = "map_dropoff_walk_navigation_sw"
            }
            "order_end" -> {
                eventName = "map_finish_walk_navigation_sw"
            }
            else -> {
                eventName = "map_walk_navigation_sw"
            }
        }
        Omega.trackEvent(eventName, params)
    }
}
