/*
 * Decides whether NAT64 applies to a link and records the outcome in one report. The policy check
 * and the system check are optional, and each ends the run early when it records false. Otherwise
 * the prefix utility supplies availability, prefix and reason. The finally block logs the report
 * on every path, including early returns and exceptions.
 */
package ipstack

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

/**
 * NAT64 detection orchestrator.
 * Runs the enabled checks, collects their results and the NAT64 prefix into one report and always logs it.
 */
object Nat64Configurator {

    fun apply(linkProperties: LinkProperties?) {
        val logger = DnsResolver()
        val feature = FeatureFlags
        try {
            if (feature.isPolicyCheckEnabled()) {
                val policyJudgement = Ipv6OnlyStackPolicy.isIpv6Only(linkProperties)
                logger.setIpv6Only(policyJudgement)
                if(!logger.isIpv6Only()) return
            }
            if (feature.isSystemCheckEnabled()) {
                val dnsDetector = LinkPropertiesHelper
                val hasSystemNat64 = dnsDetector.hasNat64(linkProperties)
                logger.setSystemNat64(hasSystemNat64)
                if(!logger.hasSystemNat64()) return
            }
            val policyProvider = Nat64PrefixUtil()
            val available = policyProvider.isNat64Available(linkProperties)

            logger.setNat64Enabled(available)
            // Availability is recorded first, so a disabled flag forces it to false while the
            // prefix and reason are still recorded.
            if (!feature.isNat64Enabled()) {
                logger.setNat64Enabled(false)
            }
            logger.setPrefix(policyProvider.getPrefix())
            logger.setReason(policyProvider.getReason())
        } catch (t: Throwable){
            // A thrown error's message, or empty text, becomes the reason.
            logger.setReason(t.message ?: "")
        } finally {
            Logger2.log(logger.toReport())
        }
    }
}
