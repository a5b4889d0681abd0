/*
 * Supplies a FusionWebView2 to callers. It reuses a view from WebViewPool when one is available
 * and otherwise builds a new FusionBaseWebView. Either way, the view sits on the caller's context.
 */
package app.webview

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import hybrid.fusion.HybridFusionLog
import oa.WebViewPool
import ra.FusionWebView2
import ta.WebViewFactory

open class FusionWebViewFactory : WebViewFactory {

    private val tag = "FusionWebViewFactory"

    override fun createWebView(context: Context): FusionWebView2 {
        var webView = WebViewPool.pool.acquire()
        // a pooled view sits on a MutableContextWrapper; rebind it to the caller's context
        val baseContext = webView?.view?.context as? MutableContextWrapper
        baseContext?.baseContext = context
        // For example, the log reads "web pool is hit false" when the pool was empty and a new
        // view must be built.
        HybridFusionLog.logWithTag(tag, "web pool is hit ${webView != null}")
        if (webView == null) {
            webView = FusionBaseWebView(MutableContextWrapper(context))
        }
        return webView
    }
}
