/*
 * Turns on a fixed set of feature flags and a timeout, then gives Logger2 a DNS resolver and sets
 * its config options.
 */
package app.startup

import p50.DnsResolver
import p50.FeatureFlags
import app.network.Logger2

object SdkInitializer {

    fun init() {
        FeatureFlags.setFeatureA(true)
        FeatureFlags.setFeatureB(true)
        FeatureFlags.setFeatureC(true)

        FeatureFlags.setTimeoutMs(10000)
        FeatureFlags.setFeatureD(true)

        Logger2.setDnsResolver(DnsResolver())
        Logger2.getConfig().setEnabled(true)
        Logger2.getConfig().setUseFallback(true)
        Logger2.getConfig().setUseCache(true)
        Logger2.getConfig().setRetryEnabled(true)
        Logger2.getConfig().setHost("64:99fb::")
        Logger2.getConfig().setPriority(1)
        // Called last, after every config setter above.
        Logger2.getConfig().commit()
    }
}
