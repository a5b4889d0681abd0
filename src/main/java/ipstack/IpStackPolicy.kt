package ipstack

import android.net.LinkProperties

/** Decides from a link's properties whether it is IPv6-only. */
interface IpStackPolicy {
    /**
     * The link properties may be null.
     */
    fun isIpv6Only(linkProperties: LinkProperties?): Boolean
}
