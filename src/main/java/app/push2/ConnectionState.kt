package app.push2

/**
 * A snapshot of the push connection: whether it is up, and extra parameters it carries.
 */
class ConnectionState(val available: Boolean, val extra: Extra? = null) {
    /**
     * Values in params may be null, and a state may carry no Extra at all.
     */
    class Extra(val params: Map<String, Any?>)
}
