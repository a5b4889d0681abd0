/*
 * The constructor makes a web view through the factory, turns on JavaScript and registers four
 * bridges. It also installs a client that sends every request through the interceptor chain and
 * turns the chain's answer into a platform response. The supervisor and runtime info are shared by
 * the chain, the bridges and loadUrl. loadUrl rewrites the URL, records it in the runtime info,
 * reports the preload and then loads the page.
 */
package com.didi.sdk.foundation.hybrid.view

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.renlanor.ChainWebViewClient
import app.webutil.WebMediaStopper
import app.webview.FusionWebViewFactory
import com.didi.onehybrid.business.function.cache.resourceintercept.ResourceInterceptItem
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didi.sdk.foundation.hybrid.WebUtils
import fusion.hybrid.PerformanceBridge
import fusion.hybrid.WhiteCheckBridge
import hybrid.WebResourceRequest
import settings.FusionSettingSupervisor
import ua.ResourceSource

/**
 * The web container of a page: a web view from the container factory whose requests run through the
 * resource-interceptor chain, with the JS bridges the pages call.
 */
class HybridContainer @JvmOverloads constructor(
    val activity: Activity?,
    val supervisor: FusionSettingSupervisor = FusionSettingSupervisor(),
    val runtimeInfo: FusionRuntimeInfo = FusionRuntimeInfo(),
) {
    /**
     * A container needs a non-null activity; a null one throws here.
     */
    val fusionView = FusionWebViewFactory().createWebView(activity!!)
    /**
     * Read anew each time; null when the factory's view is not a WebView, which the init block's
     * assertion does not allow.
     */
    val webView: WebView? get() = fusionView.view as? WebView
    private val chain: ChainWebViewClient = ResourceInterceptItem(supervisor, runtimeInfo)

    init {
        val view = webView!!
        view.settings.javaScriptEnabled = true
        (fusionView as? FusionWebView)?.setExtraData("whiteChecker", WhiteCheckUtil())
        // A page reaches each bridge as a global object named by the second argument.
        view.addJavascriptInterface(JsCallHandler(this), JsCallHandler.JsCallHandlerAlias)
        view.addJavascriptInterface(PerformanceBridge(runtimeInfo, supervisor), "PerformanceBridge")
        view.addJavascriptInterface(WhiteCheckBridge(fusionView, runtimeInfo), "WhiteCheckBridge")
        view.addJavascriptInterface(PreLoadRateEvent(), "PreLoadRateEvent")
        view.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(v: WebView, request: android.webkit.WebResourceRequest): WebResourceResponse? {
                // A null answer from the chain lets the WebView load the resource itself;
                // otherwise the chain's fields are copied field by field into a platform response.
                val response = chain.shouldInterceptRequest(fusionView, PageRequest(request)) ?: return null
                return WebResourceResponse(response.mimeType, response.encoding, response.statusCode,
                    response.reasonPhrase, response.headers, response.data)
            }

            override fun onPageFinished(v: WebView, url: String?) {
                // The chain hears of the finished page before the load is reported.
                chain.onPageFinished(fusionView, url)
                WebUtils.reportHasLoad(url)
            }
        }
    }

    /** Loads a page after the configured parameter rules have rewritten its URL. */
    fun loadUrl(url: String) {
        // A null rewrite keeps the URL as given.
        val target = WebUtils.instance.rewriteUrl(url) ?: url
        // Recorded before loading, so the chain and bridges see the target URL while the page
        // loads.
        runtimeInfo.getRenderInfo().setUrl(target)
        WebUtils.reportPreLoad(target)
        webView?.loadUrl(target)
    }

    /** Stops the page's media and releases its web view. */
    fun destroy() {
        WebMediaStopper.stopFusionMedia(fusionView as? FusionWebView)
    }

    /** Told by the injected probe script once the page looks visible. */
    inner class PreLoadRateEvent {
        @JavascriptInterface
        fun onLoad(reason: String?, url: String?) {
            // Each call overwrites the reason stored under "preload_visible".
            runtimeInfo.getPerformanceExtras()["preload_visible"] = reason
        }
    }

    /** A platform request seen as the container's request type. */
    private class PageRequest(private val request: android.webkit.WebResourceRequest) : WebResourceRequest {
        /**
         * The tag is the platform request itself.
         */
        override fun getTag(): Any? = request
        override fun getUrl(): Uri? = request.url
        override fun getMethod(): String? = request.method
        override fun getHeaders(): Map<String, String>? = request.requestHeaders
        /**
         * The platform request has no trailers or resource source, so both read as null.
         */
        override fun getTrailers(): Map<String, String>? = null
        /**
         * Read from the header keyed exactly "Referer".
         */
        override fun getReferrer(): String? = request.requestHeaders?.get("Referer")
        override fun isForMainFrame(): Boolean = request.isForMainFrame
        override fun isRedirect(): Boolean = request.isRedirect
        override fun hasGesture(): Boolean = request.hasGesture()
        override fun getResourceSource(): ResourceSource? = null
    }
}
