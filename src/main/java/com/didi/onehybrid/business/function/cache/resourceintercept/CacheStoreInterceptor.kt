/*
 * First lets the rest of the chain answer. Only when the chain returns null does it fetch the URL
 * itself with the request's headers. It then builds a HybridResponse from the body and the content
 * type, and stores it in PreloadTask2 so that later PreloadInterceptor lookups find it.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.bravebex.HttpFetcher
import app.download.IoUtils
import app.resourcecache.ResourceInterceptor
import com.didi.onehybrid.business.preload.PreloadTask2
import db.HybridResponse
import java.net.HttpURLConnection

/** Fetches a resource the rest of the chain did not answer, and stores it in the preload cache. */
class CacheStoreInterceptor : ResourceInterceptor {
    override fun intercept2(chain: ResourceInterceptor.Chain): HybridResponse? {
        val request = chain.request()
        // An answer from a later interceptor is returned as it is and is not stored.
        chain.proceed(request)?.let { return it }
        val fetcher = HttpFetcher(request.url, HashMap(request.headers))
        try {
            // Anything other than HttpFetcher.SUCCESS with status 200, such as a 304 or a 404,
            // gives null and nothing is cached.
            if (fetcher.connect(false) != HttpFetcher.SUCCESS || fetcher.responseCode != HttpURLConnection.HTTP_OK) {
                return null
            }
            val body = fetcher.getBufferedStream()?.let { IoUtils.readBytes(it) } ?: return null
            val type = fetcher.connection.contentType ?: ""
            // "text/html; charset=gbk" gives mime type "text/html" and charset "gbk". A type
            // without "charset=" gets UTF-8.
            val charset = type.substringAfter("charset=", "").ifEmpty { "UTF-8" }
            val response = HybridResponse(type.substringBefore(';').trim(), charset, body, 2)
            PreloadTask2.store(request.url, response)
            return response
        } finally {
            // Runs on every path, the early returns included.
            fetcher.disconnect()
        }
    }
}
