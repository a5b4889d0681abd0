package app.assistant.dock

import com.didi.sdk.business.api.OmegaTracker

/**
 * Stateless holder for the dock analytics events; callers use the static functions in the
 * companion and never need an instance.
 */
class DockTracker {


    companion object {

        /**
         * 点击 dock事件
         * @param page      page名称
         * @param dock_status  dock栏状态
         * @param dock_status_sub  dock栏子状态
         */
        @JvmStatic
        fun trackClick(page: String, dock_status: String, dock_status_sub: String) {
            // Click and show share the same three parameter keys, so reports can join them; only
            // the event name differs.
            OmegaTracker.getInstance().trackEvent(
                "hh_dri_dock_ck",
                mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub)
            )
        }

        /**
         * 曝光 dock事件
         * @param page      page名称
         * @param dock_status  dock栏状态
         * @param dock_status_sub  dock栏子状态
         */
        @JvmStatic
        fun trackShow(page: String, dock_status: String, dock_status_sub: String) {
            OmegaTracker.getInstance().trackEvent(
                "hh_dri_dock_sw",
                mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub)
            )
        }
    }

}
