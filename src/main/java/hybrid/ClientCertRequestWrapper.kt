package hybrid

import android.content.Context

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Passes every property and call straight to the delegate, including the tag; the context parameter
 * is not stored.
 */
class ClientCertRequestWrapper(@JvmField val delegate: ClientCertRequest, context: Context) : ClientCertRequest {
    override fun getTag(): Any? = delegate.getTag()
    override val host: String?
        get() = delegate.host
    override val port: Int
        get() = delegate.port
    override val keyTypes: Array<String?>?
        get() = delegate.keyTypes
    override val principals: Array<Principal?>?
        get() = delegate.principals

    /**
     * The key and chain go to the delegate unchanged, and nulls pass through as well.
     */
    override fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?) {
        delegate.proceed(privateKey, chain)
    }

    override fun ignore() {
        delegate.ignore()
    }

    override fun cancel() {
        delegate.cancel()
    }
}
