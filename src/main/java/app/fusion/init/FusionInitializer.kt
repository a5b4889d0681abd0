/*
 * Registers one pay-state listener with BusinessApi when initialize is called. The listener
 * returns a fixed business type of 2 and reads the pay host, scheme host and app version each time
 * it is asked.
 */
package app.fusion.init

import android.app.Application
import annotations.PublicApi
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.PayStateListeners
import com.didi.sdk.business.api.RequestEnv
import scheme.SchemeConfig

object FusionInitializer {

    @JvmStatic
    @PublicApi
    fun initialize(app: Application) {
        BusinessApi.instance().registerPayStateListener(object : PayStateListeners.Listener {
            override fun bizType(): Int {
                return 2
            }

            override fun payHost(): String {
                return RequestEnv.instance().payHost
            }

            override fun schemeHost(): String {
                return SchemeConfig.scheme()
            }

            override fun channelCode(): String {
                // Wraps the app version in a fixed prefix and suffix, so version 6.1.0 gives
                // "101-6.1.0-001".
                return String.format("101-%s-001", AppInfo.instance().appVersion)
            }
        })
    }
}
