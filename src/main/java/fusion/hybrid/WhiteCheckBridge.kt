/*
 * Lets page JavaScript signal that the DOM content has loaded, so a checker stored in the
 * WebView's extra data can inspect the page. The URL is captured by a task posted to the view, and
 * the check is scheduled on the dispatcher with that URL.
 */
package fusion.hybrid

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import hybrid.fusion.HybridFusionLog
import app.bravebex.Dispatcher
import webview.FusionWebView2
import java.util.concurrent.TimeUnit

class WhiteCheckBridge(private val view: FusionWebView2, private val fusionRuntimeInfo: FusionRuntimeInfo) {
    @JavascriptInterface
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun onDomContentLoaded() {
        HybridFusionLog.logWithTag("WhiteCheckUtil", "onDomContentLoaded")
        var url = ""
        // the url is read on the view's thread, the check itself runs one second later
        view.getView().post(Runnable {
            url = view.originalUrl ?: ""
        })
        Dispatcher.instance.schedule(Runnable {
            // The checker is looked up when the task runs; if nothing is stored under that key, or
            // it is not a WhiteCheckUtil, no check happens.
            val whiteCheckUtil = view.getExtraData("whiteChecker") as? WhiteCheckUtil
            HybridFusionLog.logWithTag("WhiteCheckUtil", whiteCheckUtil.toString())
            if (whiteCheckUtil != null) {
                whiteCheckUtil.check(view, WhiteCheckUtil.CheckScene.DOM_CONTENT_LOADED, url, fusionRuntimeInfo);
            }
        }, 1000, TimeUnit.MILLISECONDS);

    }
}
