/*
 * Wraps a WebResourceRequest and answers every query, from URL and method to headers, trailers and
 * resource source, by reading the wrapped request at call time, so its answers follow the delegate
 * rather than a snapshot.
 */
package hybrid

import android.net.Uri
import ua.ResourceSource

/** Passes every call on to [delegate]. */
class ForwardingWebResourceRequest(delegate: WebResourceRequest) :
    WebResourceRequest {
    /**
     * Set once in init and never replaced, so one wrapper always reflects the same request.
     */
    private val delegate: WebResourceRequest

    init {
        this.delegate = delegate
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun getReferrer(): String? {
        return delegate.getReferrer()
    }

    override fun getResourceSource(): ResourceSource? {
        return delegate.getResourceSource()
    }

    override fun isForMainFrame(): Boolean {
        return delegate.isForMainFrame()
    }

    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }

    override fun getHeaders(): Map<String, String>? {
        return delegate.getHeaders()
    }

    override fun getTrailers(): Map<String, String>? {
        return delegate.getTrailers()
    }

    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }
}
