/*
 * Intercepts WebView resource requests for GET calls that the setting supervisor marks cacheable.
 * It first tries loadCachedResponse and, if that yields nothing, asks each registered
 * ResourceInterceptor for a response. A found response is counted as a hit in the runtime info and
 * returned directly. Any other outcome falls through to the parent ChainWebViewClient.
 */
package app.resourcecache

import android.content.Context

import app.renlanor.ChainWebViewClient
import hybrid.fusion.HybridFusionLog
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import lb.FusionSettingSupervisor
import ra.FusionWebView2
import hybrid.IWebResourceResponse
import hybrid.WebResourceRequest

/**
 * Description: CacheWebViewClient
 */
class CacheInterceptor(private val context: FusionSettingSupervisor, private val fusionRuntimeInfo: FusionRuntimeInfo): ChainWebViewClient() {

    private val tag = "ResourceCacheItem"

    companion object {
        private var exceptionCount = 0
    }

    private fun loadCachedResponse(url: String?, headers: Map<String, String>?, context: Context?): IWebResourceResponse? {
        return null
    }

    override fun shouldInterceptRequest(view: FusionWebView2?, request: WebResourceRequest?): IWebResourceResponse? {
        HybridFusionLog.logWithTag(tag, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}")
        try {
            val url: String? = request?.url?.toString()
            val method = request?.method?.uppercase()
            // The method is uppercased first, so a lowercase "get" still qualifies; a null request
            // fails here and skips straight to the miss path.
            if (request != null && "GET" == method) {
                if (context.isCacheable((view), url)) {
                    val requestHeaders: Map<String, String>? = request.headers
                    if (url != null) {
                        var response = loadCachedResponse(url, requestHeaders, view?.activity)
                        if (response == null) {
                            if (!context.resourceInterceptors.isNullOrEmpty()) {
                                // Every interceptor runs even after one answers, and a later
                                // non-null result overwrites an earlier one. For example, A then B
                                // gives B, while A then null keeps A.
                                context.resourceInterceptors.forEach { interceptors -> interceptors.interceptRequest(view, request)?.let { response = it} }
                            }
                        }
                        if (response != null) {
                            fusionRuntimeInfo.recordInterceptHit(url)
                            return response
                        }
                    }
                }
            }
            // Reached for non-GET, non-cacheable or missed requests; each records one miss.
            url?.let { fusionRuntimeInfo.recordInterceptMiss(it) }
        } catch (e: Throwable) {
            // Any Throwable, including one from an interceptor, is swallowed here, so no miss is
            // recorded and the request still reaches the parent client.
            e.printStackTrace()
        }
        // This is reached on every path except a hit.
        return super.shouldInterceptRequest(view, request)
    }
}
