/*
 * Adapts a nullable platform WebResourceResponse to IWebResourceResponse, forwarding every getter
 * and setter to it. Setters on a null response are silently dropped, getStatusCode falls back to
 * -1 and the other getters return null. getResponse exposes the wrapped object so callers can pass
 * the platform type on. Unlike the client-certificate wrapper, the class has no API annotation of
 * its own. Only the status, reason-phrase and header members are marked as needing Lollipop.
 */
package webview.adapter

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import hybrid.IWebResourceResponse
import java.io.InputStream

class WebResourceResponseWrapper(private val response: WebResourceResponse?) : IWebResourceResponse {
    /**
     * Status code and reason phrase are set together in one platform call, because this interface
     * has no separate setter for either.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        response?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun setData(data: InputStream?) {
        response?.data = data
    }

    override fun getEncoding(): String? {
        return response?.encoding
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String, String>? {
        return response?.responseHeaders
    }

    override fun getResponse(): Any? {
        return response
    }

    override fun setMimeType(mimeType: String?) {
        response?.mimeType = mimeType
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return response?.reasonPhrase
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String, String>?) {
        response?.responseHeaders = headers
    }

    override fun getMimeType(): String? {
        return response?.mimeType
    }

    override fun getData(): InputStream? {
        return response?.data
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // The -1 fallback applies only when there is no wrapped response.
        return response?.statusCode ?: -1
    }

    override fun setEncoding(encoding: String?) {
        // Encoding is set with an explicit setter call, while mimeType and data use property
        // assignment.
        response?.setEncoding(encoding)
    }
}
