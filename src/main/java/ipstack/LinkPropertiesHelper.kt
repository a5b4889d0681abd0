package ipstack

import android.net.LinkProperties
import java.net.Inet6Address

/** Whether the system gives the link NAT64: an IPv6 DNS server and no IPv4 one. */
object LinkPropertiesHelper {
    fun hasNat64(linkProperties: LinkProperties?): Boolean {
        // Null properties or an empty server list give false. A single IPv4 server also gives
        // false.
        val servers = linkProperties?.dnsServers ?: return false
        return servers.isNotEmpty() && servers.all { it is Inet6Address }
    }
}
