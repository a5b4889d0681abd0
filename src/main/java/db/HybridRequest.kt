package db

import hybrid.WebResourceRequest

/** A resource request as it passes through the interceptor chain. */
open class HybridRequest(@JvmField val request: WebResourceRequest) {
    /**
     * Never null: a missing URL reads as "".
     */
    val url: String get() = request.url?.toString() ?: ""

    /**
     * Missing headers read as an empty map.
     */
    val headers: Map<String, String> get() = request.headers ?: emptyMap()
}
