package ipstack

/** Which steps of the NAT64 check run. */
object FeatureFlags {
    /**
     * Global mutable switches; a change applies to every later check.
     */
    var policyCheck = true
    var systemCheck = true
    var nat64 = true

    fun isPolicyCheckEnabled() = policyCheck
    fun isSystemCheckEnabled() = systemCheck
    fun isNat64Enabled() = nat64
}
