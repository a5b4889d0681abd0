/*
 * Sets up a chain of handlers for web view callbacks. Each instance holds one link to the next
 * handler, and every open callback by default passes its arguments unchanged to that handler. A
 * subclass overrides only the callbacks it handles and can call super to keep forwarding. When the
 * chain ends, Boolean callbacks return false (onJsPrompt returns true), interception methods
 * return null and Unit callbacks do nothing. Links must be set with chain before callbacks arrive,
 * or forwarding stops at the first handler.
 */
package app.renlanor

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import fusion.FusionWebView2
import hybrid.FileChooserParams
import hybrid.IWebResourceResponse
import hybrid.JsPromptResult
import hybrid.JsResult
import hybrid.RenderProcessGoneDetail
import hybrid.ValueCallback
import hybrid.WebResourceError
import hybrid.WebResourceRequest

/**
 * WebViewClient 链式调用
 */
abstract class ChainWebViewClient {

    @JvmField
    val functionName = "FunctionItem"

    /**
     * Next handler in the chain. Null marks the end, where every forwarding method falls back to
     * its default.
     */
    var next: ChainWebViewClient? = null

    /**
     * This replaces any earlier link rather than appending to it, so building A→B→C takes
     * a.chain(b) and then b.chain(c). The links must not loop back on themselves, because
     * forwarding would then recurse without end.
     */
    fun chain(next: ChainWebViewClient) {
        this.next = next
    }

    open fun onRenderProcessGone(view: FusionWebView2?, detail: RenderProcessGoneDetail): Boolean
            = next?.onRenderProcessGone(view, detail) ?: false

    // 当前页面加载完成
    open fun onPageFinished(view: FusionWebView2?, url: String?)
            : Unit = next?.onPageFinished(view, url) ?: Unit

    // 当前页面开始加载
    open fun onPageStarted(view: FusionWebView2?, url: String?, favicon: Bitmap?)
            : Unit = next?.onPageStarted(view, url, favicon) ?: Unit

    open fun onReceivedHttpError(
        view: FusionWebView2?,
        request: WebResourceRequest,
        errorResponse: IWebResourceResponse,
    ): Unit = next?.onReceivedHttpError(view, request, errorResponse) ?: Unit


    open fun onReceivedError(
        view: FusionWebView2?,
        request: WebResourceRequest,
        error: WebResourceError,
    ): Unit = next?.onReceivedError(view, request, error)?: Unit

    /**
     * This overload takes an error code and description instead of request and error objects. It
     * is forwarded along the chain apart from the other overload, so a handler must override both
     * to see every error.
     */
    open fun onReceivedError(
        view: FusionWebView2?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ): Unit = next?.onReceivedError(view, errorCode, description, failingUrl) ?: Unit


    open fun shouldOverrideRequest(
        view: FusionWebView2?,
        request: WebResourceRequest,
    ): Boolean = next?.shouldOverrideRequest(view, request) ?: false

    /**
     * A handler supplies a response by returning it instead of forwarding. If every link forwards,
     * the result is null.
     */
    open fun shouldInterceptRequest(
        view: FusionWebView2?,
        request: WebResourceRequest?,
    ): IWebResourceResponse? = next?.shouldInterceptRequest(view, request)

    open fun shouldInterceptUrl(
            view: FusionWebView2?,
            url: String?,
    ): IWebResourceResponse? = next?.shouldInterceptUrl(view, url)

    open fun shouldOverrideUrlLoading(
            view: FusionWebView2?,
            url: String?,
        ): Boolean = next?.shouldOverrideUrlLoading(view, url) ?: false

    open fun onLoadResource(view: FusionWebView2?, url: String?)
            : Unit = next?.onLoadResource(view, url) ?: Unit

    open fun onProgressChanged(
        view: FusionWebView2?,
        newProgress: Int
    ): Unit = next?.onProgressChanged(view, newProgress) ?: Unit

    open fun onJsAlert(
        view: FusionWebView2?,
        url: String?,
        message: String?,
        result: JsResult,
    ): Boolean = next?.onJsAlert(view, url, message, result) ?: false

    open fun onJsBeforeUnload(
        view: FusionWebView2?,
        url: String?,
        message: String?,
        result: JsResult,
    ): Boolean = next?.onJsBeforeUnload(view, url, message, result) ?: false

    /**
     * Unlike the other Boolean callbacks, the end of the chain yields true here. A prompt that
     * reaches the last link is therefore reported as handled, even though no handler touched the
     * result.
     */
    open fun onJsPrompt(
        view: FusionWebView2?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean = next?.onJsPrompt(view, url, message, defaultValue, result) ?: true

    open fun onReceivedTitle(view: FusionWebView2?, title: String?)
            : Unit = next?.onReceivedTitle(view, title) ?: Unit

    open fun onShowFileChooser(
        view: FusionWebView2?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean = next?.onShowFileChooser(view, filePathCallback, fileChooserParams) ?: false

    /**
     * Unlike the other callbacks, this one takes no view argument. Its callback accepts a single
     * nullable Uri rather than an array.
     */
    open fun openFileChooser(
        filePathCallback: ValueCallback<Uri?>, acceptType: String?,
        capture: String?
    ): Unit = next?.openFileChooser(filePathCallback, acceptType, capture) ?: Unit

    open fun onConsoleMessage(
        consoleMessage: IConsoleMessage?
    ): Boolean = next?.onConsoleMessage(consoleMessage)?: false
}
