/*
 * Exposes methods that page JavaScript can call on the WebView to share to WeChat or save an
 * image, each taking a JSON string and an optional name of a JS function to call back. Each call
 * first checks the loaded page on the main thread, then parses the JSON and runs the module on a
 * background thread. Results return through a JsCallback that builds a script calling the named
 * function with the data and evaluates it on the UI thread.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Looper
import android.webkit.JavascriptInterface
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi
import com.didi.sdk.foundation.hybrid.module.ImageModule
import com.didi.sdk.foundation.hybrid.module.ShareModule
import com.didi.sdk.tools.utils.Schedulers
import jsbridge.JsCallback
import org.json.JSONObject

internal class JsCallHandler(private val hybridContainer: HybridContainer) {
    companion object {
        const val JsCallHandlerAlias = "kfDriverAndroidJSBridge"
        private const val CALLBACK_TO_JS = "javascript:%s(%s);"
        const val TEXT_ZOOM = 100
    }

    /**
     * The result callback is empty, so the script's return value is ignored; with no WebView
     * nothing runs.
     */
    private fun evaluateJs(jsCommond: String) {
        hybridContainer.webView?.evaluateJavascript(jsCommond) { }
    }

    private fun shareWeChat(paramsJson: String?, callbackMethod: String?) {
        Schedulers.runOnMain {
            // The check reads webView.url, which WebView expects on the main thread, so it runs
            // before the work moves off it.
            if (isUrlBlocked()) {
                HybridSpiDepsApi.log("JsCallHandler - shareWeChat cancelled.")
            }
            else {
                Schedulers.runInBackground {
                    // A null paramsJson does nothing; bad JSON or a module exception is only
                    // logged, and the JS callback is never called.
                    paramsJson?.let {
                        try {
                            ShareModule(hybridContainer).shareToWechat(JSONObject(paramsJson), createJsCallback(callbackMethod))
                        }
                        catch(e: Exception) {
                            HybridSpiDepsApi.log("JsCallHandler - shareWeChat failed. " + e.localizedMessage)
                        }
                    }
                }
            }
        }
    }

    // True when the page currently loaded is not accepted by the hybrid engine, or cannot be checked.
    private fun isUrlBlocked(): Boolean {
        // With checking disabled every page is allowed.
        if (HybridSpiDepsApi.isUrlCheckDisabled()) {
            return false
        }
        // No activity, WebView or URL counts as blocked.
        val activity = hybridContainer.activity ?: return true
        val url = hybridContainer.webView?.url ?: return true
        return !FusionEngine.eertheetrunhteddhroryfpgtdfmlhf().eertheetrunhteddhroryfyzeltqiq().eertheetrunhteddhroryfmleek(activity, url)
    }

    private fun callJs(callbackMethod: String, args: Any?) {
        // The argument is inserted unquoted, so "onDone" with {"ok":1} gives
        // javascript:onDone({"ok":1}); and null args give onDone().
        val dataStr = args?.toString() ?: ""
        val commond = String.format(CALLBACK_TO_JS, callbackMethod, dataStr)
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            evaluateJs(commond)
        } else {
            // Off the main thread with no activity, the call is dropped.
            hybridContainer.activity?.runOnUiThread { evaluateJs(commond) }
        }
    }

    private fun createJsCallback(callbackMethod: String?): JsCallback? {
        // A one-element data array is passed as its element; anything else is passed whole.
        return callbackMethod?.let { cb -> JsCallback { data ->
            callJs(cb, if (data != null && data.size == 1) data[0] else data)
        }}
    }

    @JavascriptInterface @JvmOverloads
    fun callWXShare(paramsJson: String?, callbackMethod: String? = null) = shareWeChat(paramsJson, callbackMethod)

    /**
     * Same flow as shareWeChat, but with ImageModule.
     */
    @JavascriptInterface @JvmOverloads
    fun saveImage(paramsJson: String?, callbackMethod: String? = null) {
        Schedulers.runOnMain {
            if (isUrlBlocked()) {
                HybridSpiDepsApi.log("JsCallHandler - saveImage cancelled.")
            }
            else {
                Schedulers.runInBackground {
                    paramsJson?.let {
                        try {
                            ImageModule(hybridContainer).saveImage(JSONObject(paramsJson), createJsCallback(callbackMethod))
                        }
                        catch(e: Exception) {
                            HybridSpiDepsApi.log("JsCallHandler - saveImage failed. " + e.localizedMessage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Another JS name for the same WeChat share entry point.
     */
    @JavascriptInterface @JvmOverloads
    fun shareWeixinAppmsg(paramsJson: String?, callbackMethod: String? = null) = shareWeChat(paramsJson, callbackMethod)

    @JavascriptInterface @JvmOverloads
    fun share_weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) = shareWeChat(paramsJson, callbackMethod)

    @JavascriptInterface @JvmOverloads
    fun weixin_appmsg(paramsJson: String?, callbackMethod: String? = null) = shareWeChat(paramsJson, callbackMethod)
}
