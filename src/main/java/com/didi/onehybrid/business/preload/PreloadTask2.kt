/*
 * A process-wide object holding three concurrent maps: cached responses, blocked URLs, and
 * per-page load stats. Every URL key goes through resolveKey, so stores and lookups agree on the
 * key. CacheStoreInterceptor stores responses and PreloadInterceptor reads them, and clear empties
 * all three maps together.
 */
package com.didi.onehybrid.business.preload

import db.HybridResponse
import util.UrlKeyUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The H5 preload cache: resources fetched once are served from memory, and each page's resource
 * loads are counted under the page's key.
 */
object PreloadTask2 {
    @Volatile
    private var enabled = false
    private val cache = ConcurrentHashMap<String, HybridResponse>()
    private val blocked = ConcurrentHashMap.newKeySet<String>()
    private val stats = ConcurrentHashMap<String, ConcurrentLinkedQueue<H5ResItem>>()

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun resolveKey(key: String): String = UrlKeyUtil.normalize(key)

    fun isCached(key: String): Boolean = cache.containsKey(resolveKey(key))

    fun isBlocked(url: String): Boolean = blocked.contains(resolveKey(url))

    fun block(url: String) = blocked.add(resolveKey(url))

    /**
     * Each read builds a new HybridResponse over the stored body with load type 3. Stored entries
     * keep the type their storer gave, which is 2 from CacheStoreInterceptor.
     */
    fun cached(url: String): HybridResponse? =
        cache[resolveKey(url)]?.let { HybridResponse(it.mimeType, it.encoding, it.bodyBytes(), 3) }

    fun store(url: String, response: HybridResponse) {
        cache[resolveKey(url)] = response
    }

    fun recordStat(statKey: String, h5Url: String, flow: Int, loadType: Int) {
        // Stat keys are used as given and are not normalized. Items are appended under each key in
        // arrival order.
        stats.getOrPut(statKey) { ConcurrentLinkedQueue() }.add(H5ResItem(h5Url, flow, loadType))
    }

    /**
     * Returns the live map, not a snapshot, so readers also see later additions.
     */
    fun statQueues(): ConcurrentHashMap<String, ConcurrentLinkedQueue<H5ResItem>> = stats

    fun clear() {
        cache.clear()
        blocked.clear()
        stats.clear()
    }
}
