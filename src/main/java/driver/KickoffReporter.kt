/*
 * Sends analytics events through the shared OmegaTracker instance: a kickoff report keyed by scene
 * with optional params, and a driver login event.
 */
package driver

import com.didi.sdk.business.api.OmegaTracker

/**
 * 埋点上报器
 */
class KickoffReporter {
    companion object {

        @JvmStatic
        fun reportKickoff(scene: Int, params: String? = null) {
            // A null params value goes into the map unchanged.
            OmegaTracker.getInstance().track("tech_kickoff_report", mapOf(
                    "scene" to scene,
                    "params" to params
            ))
        }

        @JvmStatic
        fun reportDriverLogin() {
            OmegaTracker.getInstance().trackEvent("hh_driver_login_en")
        }
    }
}
