package ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.NetUtil
import java.net.Inet6Address

/**
 * IPv6-only detection policy.
 * Every link address with a non-empty text form must be IPv6, and at least one such address must exist.
 */
object Ipv6OnlyStackPolicy : IpStackPolicy {
    override fun isIpv6Only(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) return false

        val addresses = linkProperties.linkAddresses.map { it.address }
        var hasIpv6 = false
        // One non-IPv6 address with a printable form ends the check as false; addresses that
        // format to null or empty are skipped entirely.
        for (ip in addresses) {
            val uri = NetUtil.formatAddress(ip)
            if (uri.isNullOrEmpty()) continue
            if (ip is Inet6Address) hasIpv6 = true else return false
        }
        // False when every address was skipped, so an empty link never counts as IPv6-only.
        return hasIpv6
    }
}
