package settings

import app.resourcecache.ResourceInterceptor
import hybrid.fusion.HybridFusionLog
import org.json.JSONObject
import ra.FusionWebView2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The hybrid container's settings: the request interceptors, whether resources are cached and for
 * which hosts, and where page performance goes. Nothing is cached until hosts are added.
 */
open class FusionSettingSupervisor {
    /**
     * Copy-on-write lists let readers iterate while another thread adds an entry.
     */
    private val interceptors = CopyOnWriteArrayList<ResourceInterceptor>()
    private val cacheHosts = CopyOnWriteArrayList<String>()
    private var resourceCache: ResourceInterceptor? = null

    /** The last performance record reported for a page. */
    @Volatile
    var lastPerformance: JSONObject? = null
        private set

    /**
     * This is the live list, not a copy, so later additions show through it.
     */
    val resourceInterceptors: List<ResourceInterceptor>? = interceptors

    fun interceptors(): List<ResourceInterceptor> = interceptors

    fun addInterceptor(interceptor: ResourceInterceptor) = interceptors.add(interceptor)

    fun addCacheHost(host: String) = cacheHosts.add(host)

    fun setResourceInterceptor(interceptor: ResourceInterceptor?) {
        resourceCache = interceptor
    }

    /**
     * Caching counts as enabled whenever an interceptor is set, whatever hosts are listed.
     */
    fun isResourceCacheEnabled(): Boolean = resourceCache != null

    fun resourceInterceptor(): ResourceInterceptor? = resourceCache

    fun shouldCache(view: FusionWebView2?, url: String?): Boolean {
        // A null url, or one with no host, is never cached.
        val host = url?.let { android.net.Uri.parse(it).host } ?: return false
        // The host itself or any subdomain matches: "a.example.com" matches "example.com", but
        // "myexample.com" does not, because the dot is required.
        return cacheHosts.any { host == it || host.endsWith(".$it") }
    }

    fun isCacheable(view: FusionWebView2?, url: String?): Boolean = shouldCache(view, url)

    fun isOfflineEnabled(url: String?): Boolean = shouldCache(null, url)

    fun isMimeCacheable(mime: String): Boolean =
        mime.startsWith("image/") || mime == "text/css" || mime.endsWith("javascript")

    fun reportPerformance(url: String, performance: JSONObject) {
        lastPerformance = performance
        HybridFusionLog.logWithTag("Performance", "$url $performance")
    }
}
