/*
 * Intercepts WebView resource requests, serves them through a chain of interceptors, records
 * preload statistics, and injects a visibility probe once a page finishes loading. Requests other
 * than GET go straight to the superclass. For a GET, an interceptor list is built from the
 * settings supervisor and run through an InterceptorChain that starts at index 0. The mode of the
 * resulting response decides which PreloadTask2 statistics are written and what
 * fusionRuntimeInfo.reportResult receives. Elapsed time is added to the request source on both the
 * normal path and the error path.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.text.TextUtils

import app.renlanor.ChainWebViewClient

import com.didi.onehybrid.business.preload.H5ResItem
import com.didi.onehybrid.business.preload.PreloadTask2
import com.didi.onehybrid.devmode.FusionRuntimeInfo

import db.RequestWrapper

import hybrid.IWebResourceResponse
import hybrid.WebResourceRequest
import hybrid.fusion.HybridFusionLog

import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import settings.FusionSettingSupervisor
import webview.FusionWebView2

import util.UrlKeyUtil

class ResourceInterceptItem(
    private val settingSupervisor: FusionSettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : ChainWebViewClient() {

    private val TAG = "ResourceInterceptItem"

    /**
     * Returns the existing value, or builds one and stores it with putIfAbsent; if another thread
     * stored one first, that value is returned and the new one is dropped, so all callers end up
     * sharing one value per key.
     */
    private fun <K, V> ConcurrentHashMap<K, V>.getOrCreate(key: K, factory: () -> V): V {
        return this[key] ?: factory().let { new -> this.putIfAbsent(key, new) ?: new }
    }

    override fun shouldInterceptRequest(
        view: FusionWebView2?,
        request: WebResourceRequest?
    ): IWebResourceResponse? {
        val startTime = System.currentTimeMillis()
        val url = request?.url?.toString()
        // A null URL becomes an empty string, so the MIME guess below gets an empty name and
        // yields no type.
        val normalizedUrl = url?.let { UrlKeyUtil.normalize(it) } ?: ""
        val method = request?.method ?: ""
        HybridFusionLog.logWithTag(TAG, "shouldInterceptRequest enter ... , method is ${method} ,url is ${url}")
        try {
            // The comparison ignores case, so "get" is intercepted as well.
            if (!method.equals("GET", true)) {
                HybridFusionLog.logWithTag(TAG, "can not intercept request ,because this request is not GET ... ")
                return super.shouldInterceptRequest(view, request)
            }

            // The list is copied before anything is added, and its order sets chain order:
            // configured interceptors first, then the resource interceptor, then
            // PreloadInterceptor and CacheStoreInterceptor last.
            val interceptors = settingSupervisor.interceptors().toMutableList()
            if (settingSupervisor.isResourceCacheEnabled()) {
                settingSupervisor.resourceInterceptor()?.let { interceptors.add(it) }
            }
            // The MIME type is guessed from the normalized URL's file name; an absent URL gives none.
            val mime = URLConnection.guessContentTypeFromName(normalizedUrl.substringBefore('?')) ?: ""
            // shouldCache receives the raw URL, while the MIME check uses the type guessed from
            // the normalized URL.
            if (settingSupervisor.shouldCache(view, url) && isCacheableMime(mime)) {
                interceptors.add(PreloadInterceptor())
                interceptors.add(CacheStoreInterceptor())
            }
            if (request != null) {
                val rw = RequestWrapper(request)
                // The same wrapper is given to the chain constructor and to proceed; the chain's
                // result may be null.
                val resp = InterceptorChain(interceptors, 0, rw).proceed(rw)
                val response = resp as IWebResourceResponse?

                // ✅ 拦截请求流程时记录H5资源访问和流量
                try {
                    // Statistics run in their own try, so a failure here is only logged and the
                    // response is still returned.
                    if (PreloadTask2.isEnabled() && !TextUtils.isEmpty(url) && response != null) {
                        // The key comes from the runtime config's cache key rather than the
                        // request URL, so every resource loaded under one config shares a key.
                        val statKey = PreloadTask2.resolveKey(fusionRuntimeInfo.config().cacheKey())
                        if (PreloadTask2.isCached(statKey)) {
                            // When the key is cached, only modes 3 and 2 are recorded; flow is the
                            // body size in bytes, or 0 when there is no body.
                            if (resp.mode() == 3 || resp.mode() == 2) {
                                PreloadTask2.recordStat(
                                    statKey = statKey,
                                    h5Url = url!!,
                                    flow = resp.bodyBytes()?.size ?: 0,
                                    loadType = resp.mode()
                                )
                            }
                        } else {
                            // 未缓存时，只有净请求进入统计队列
                            if (resp.mode() == 2) {
                                // Requests for the same key can run at once, so the queue is
                                // obtained through getOrCreate to make them all append to one
                                // shared queue.
                                val queue = PreloadTask2.statQueues().getOrCreate(statKey) { ConcurrentLinkedQueue<H5ResItem>() }
                                queue?.add(H5ResItem(h5ResUrl = url, flow = resp.bodyBytes()?.size ?: 0))
                            }
                        }
                    }
                } catch (e: Exception) {
                    HybridFusionLog.logWithTag("[PreLoadBackground]", "add stat err: ${e.message}")
                }
                // When the chain returned null, 4 is reported in place of a mode.
                fusionRuntimeInfo.reportResult(url, if (response != null) resp.mode() else 4)
                // ✅ 添加请求处理时长统计
                request.source()?.addDuration(System.currentTimeMillis() - startTime)
                // A null chain result falls back to the default WebView handling.
                return response ?: super.shouldInterceptRequest(view, request)
            }
            // Reached only when the request itself is null.
            return super.shouldInterceptRequest(view, request)
        } catch (t: Throwable) {
            // Any Throwable, including Errors, is logged and falls back to default handling.
            HybridFusionLog.logWithTag(TAG, "intercept request error:**************************${t.message} ")
            t.printStackTrace()
            // ✅ 异常情况下也添加耗时统计
            request?.source()?.addDuration(System.currentTimeMillis() - startTime)
            return super.shouldInterceptRequest(view, request)
        }
    }

    override fun onPageFinished(view: FusionWebView2?, url: String?) {
        super.onPageFinished(view, url)

        // The base class is always notified first; an empty URL or a null view then skips the
        // probe.
        if (TextUtils.isEmpty(url)) {
            return
        }

        if (view == null) {
            return
        }

        // inject a script that notifies PreLoadRateEvent once the page looks visible
        if (PreloadTask2.isEnabled() && !PreloadTask2.isCached(url!!) && !PreloadTask2.isBlocked(url)) {
            // Reached only when preloading is enabled and the URL is neither cached nor blocked.
            HybridFusionLog.logWithTag("[PreLoadBackground]", "onPageFinished for $url")
            // escape the url for use inside a double-quoted JS string literal
            val jsUrl = url.replace("\\", "\\\\").replace("\"", "\\\"")
            // The script sets a window flag so that a repeated injection returns early, and a
            // second flag makes the notify run at most once. A MutationObserver schedules the
            // notify 80 ms after any mutation, provided the page looks visible: the body has
            // children, the trimmed text is longer than 20 characters, or the body box is wider or
            // taller than 2 px. A 3000 ms timeout fires the notify as a fallback. Each notify
            // disconnects the observer and clears the timeout.
            view.evaluateJavascript(
                """
                (function(url) {
                 try {
                   if (window.__android_final_visible_injected_debug__) {
                     return;
                   }
                   window.__android_final_visible_injected_debug__ = true;
                   function safeNotify(reason) {
                     try {
                       if (window.__android_final_visible_notified_debug__) return;
                       window.__android_final_visible_notified_debug__ = true;
                       try { if (window.PreLoadRateEvent && PreLoadRateEvent.onLoad) PreLoadRateEvent.onLoad(reason || 'none', url || ''); } catch(e) {  }
                     } catch(e) {
                     } finally {
                       try { if (mo) mo.disconnect(); } catch(e){}
                       try { clearTimeout(timeoutId); } catch(e){}
                     }
                   }
                   function looksLikeVisible() {
                     try {
                       if (document.body && document.body.children.length > 0) return true;
                       if (document.documentElement && (document.documentElement.textContent || '').trim().length > 20) return true;
                       if (document.body && document.body.getBoundingClientRect) {
                         var r = document.body.getBoundingClientRect();
                         if ((r.width && r.width>2) || (r.height && r.height>2)) return true;
                       }
                     } catch(e){}
                     return false;
                   }
                   var mo;
                   try {
                     mo = new MutationObserver(function(mutations) {
                       try {
                         if (looksLikeVisible()) {
                           setTimeout(function() { safeNotify('mutation'); }, 80);
                         }
                       } catch(e){  }
                     });
                     mo.observe(document.documentElement || document, { childList: true, subtree: true });
                   } catch(e) {  }
                   // ultimate timeout fallback
                   var timeoutId = setTimeout(function() {
                     safeNotify('timeout');
                   }, 3000);
                 } catch(err) {  }
                })("$jsUrl");
                """.trimIndent(), null
            )
        }
    }

    /**
     * Whether the resource can be cached?
     */
    private fun isCacheableMime(mime: String): Boolean {
        // Every checked type is logged, including an empty one when no type could be guessed; the
        // decision itself rests with the supervisor.
        HybridFusionLog.logWithTag(TAG, "request url mimeType is $mime")
        return settingSupervisor.isMimeCacheable(mime)
    }
}
