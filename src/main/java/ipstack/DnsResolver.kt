/*
 * Holds the findings of one NAT64 check in mutable fields that are set one by one, and formats
 * them all into a single space-separated key=value line. nat64Enabled, prefix and reason can be
 * written, but are read only through toReport.
 */
package ipstack

/** The findings of one NAT64 check, written as a one-line report. */
class DnsResolver {
    private var ipv6Only = false
    private var systemNat64 = false
    private var nat64Enabled = false
    private var prefix = ""
    private var reason = ""

    fun setIpv6Only(value: Boolean) { ipv6Only = value }
    fun isIpv6Only() = ipv6Only
    fun setSystemNat64(value: Boolean) { systemNat64 = value }
    fun hasSystemNat64() = systemNat64
    fun setNat64Enabled(value: Boolean) { nat64Enabled = value }
    fun setPrefix(value: String) { prefix = value }
    fun setReason(value: String) { reason = value }

    fun toReport() =
        "ipv6Only=$ipv6Only systemNat64=$systemNat64 nat64Enabled=$nat64Enabled prefix=$prefix reason=$reason"
}
