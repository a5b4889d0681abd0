/*
 * Wraps an IWebResourceResponse: getters return the wrapped response's values, and the setters for
 * headers, status, encoding, MIME type and data are handed straight to it, so the wrapper keeps no
 * response state of its own.
 */
package hybrid

import java.io.InputStream

/** Passes every call on to [delegate]. */
class ForwardingWebResourceResponse(delegate: IWebResourceResponse) :
    IWebResourceResponse {
    /**
     * Fixed at construction; no response field is copied into the wrapper.
     */
    private val delegate: IWebResourceResponse

    init {
        this.delegate = delegate
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun setHeaders(headers: Map<String, String>?) {
        delegate.setHeaders(headers)
    }

    /**
     * Status code and reason phrase go through together in one call, and the reason phrase must be
     * non-null.
     */
    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        delegate.setStatus(statusCode, reasonPhrase)
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }
}
