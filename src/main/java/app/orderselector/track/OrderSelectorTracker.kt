/*
 * Reports order selector interactions as analytics events through the OmegaTracker singleton. Each
 * static method builds a new HashMap of parameters, usually keyed by session id plus order id,
 * sort name or status, and hands it with a fixed event name to trackEvent. The methods share no
 * state, so they can be called in any order. Null ids are stored in the map as null values, not
 * dropped.
 */
package app.orderselector.track

import com.didi.sdk.business.api.OmegaTracker

class OrderSelectorTracker {
    companion object {
        /* 选单大厅 */
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"
        const val ORDER_SELECTOR_PAGE = "order_selector"

        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            // The fixed page label is added only to the sort icon, sort confirm and card exposure
            // events, not to the pick or page events.
            params["page"] = "选单大厅"
            OmegaTracker.getInstance().trackEvent("hh_choose_order_sort_icon_ck", params)
        }

        @JvmStatic
        fun trackOrderCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            // The dispatch type integer is sent under the "module" key, in the same way as in
            // trackOrderCardSwitch.
            params["module"] = orderDispatchType
            OmegaTracker.getInstance().trackEvent("hh_choose_order_card_pick_ck", params)
        }

        @JvmStatic
        fun trackRefresh() {
            // Sends only the event name, with no parameter map and no session id.
            OmegaTracker.getInstance().trackEvent("hh_choose_order_refresh_ck")
        }

        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["sort_name"] = sortName
            params["page"] = "选单大厅"
            OmegaTracker.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", params)
        }

        @JvmStatic
        fun trackPageShow(sessionId: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            OmegaTracker.getInstance().trackEvent("hh_choose_order_pg_sd", params)
        }

        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            // The status integer is passed through unchanged, so its meaning is set by the caller.
            params["status"] = status
            OmegaTracker.getInstance().trackEvent("hh_choose_order_pg_sw", params)
        }

        @JvmStatic
        fun trackOrderCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            params["module"] = orderDispatchType
            params["page"] = "选单大厅"
            OmegaTracker.getInstance().trackEvent("hh_choose_order_card_sw", params)

        }
    }

}
