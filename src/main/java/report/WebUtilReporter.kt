package report

import com.didi.sdk.business.api.OmegaTracker

/** Reports which H5 page was preloaded (1) or loaded (0), with its query parameters. */
object WebUtilReporter {
    const val EVENT = "hhdriver_h5_common_params"

    @JvmStatic
    fun report(type: Int, host: String?, path: String?, params: Map<String, String>) {
        // The params map is sent as its toString text; host and path can be null.
        OmegaTracker.getInstance().trackEvent(EVENT, mapOf("type" to type, "host" to host, "path" to path, "params" to params.toString()))
    }
}
