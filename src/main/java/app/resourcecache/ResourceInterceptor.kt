/*
 * Defines the client-side interceptor contract: a deprecated per-request hook with a null default,
 * and a chain-based intercept2 working on HybridRequest and HybridResponse.
 */
package app.resourcecache

import db.HybridResponse
import db.HybridRequest
import ra.FusionWebView2
import hybrid.IWebResourceResponse
import hybrid.WebResourceRequest

import java.io.IOException

/**
 * Description: 客户端拦截器
 */
interface ResourceInterceptor {

    interface Chain {
        @Throws(Exception::class)
        fun proceed(request: HybridRequest): HybridResponse?
        fun request(): HybridRequest
    }

    @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse", ReplaceWith("intercept(chain: Chain)"))
    fun interceptRequest(view: FusionWebView2?, resourceRequest: WebResourceRequest?): IWebResourceResponse? {
        // A null return contributes nothing, so CacheInterceptor keeps any earlier interceptor's
        // response.
        return null
    }

    @Throws(IOException::class)
    fun intercept2(chain: Chain): HybridResponse?
}
