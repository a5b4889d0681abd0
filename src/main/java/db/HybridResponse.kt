/*
 * An in-memory response for the interceptor chain that keeps its body as a byte array. getData
 * wraps the bytes in a fresh stream on each call, so the body can be read more than once. setData
 * drains a stream into bytes and closes it. Status starts as 200 "OK" and headers start empty
 * until set; mode is fixed at construction.
 */
package db

import hybrid.IWebResourceResponse
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * A response of the interceptor chain, handed to the page as it is. mode tells where it came from:
 * 2 network, 3 cache.
 */
class HybridResponse(
    private var mimeType: String?,
    private var encoding: String?,
    private var body: ByteArray?,
    private val mode: Int,
) : IWebResourceResponse {
    private var statusCode = 200
    private var reasonPhrase = "OK"
    private var headers: Map<String, String> = emptyMap()

    fun mode(): Int = mode

    fun bodyBytes(): ByteArray? = body

    override fun getMimeType(): String? = mimeType

    override fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    override fun getEncoding(): String? = encoding

    override fun setEncoding(encoding: String?) {
        this.encoding = encoding
    }

    /**
     * Each call gets a new stream, so readers never share a read position; a null body gives null.
     */
    override fun getData(): InputStream? = body?.let { ByteArrayInputStream(it) }

    override fun setData(data: InputStream?) {
        // use closes the given stream even when reading fails; a null stream clears the body.
        body = data?.use { it.readBytes() }
    }

    override fun getStatusCode(): Int = statusCode

    override fun getReasonPhrase(): String = reasonPhrase

    override fun setStatus(statusCode: Int, reasonPhrase: String) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }

    override fun getHeaders(): Map<String, String> = headers

    override fun setHeaders(headers: Map<String, String>) {
        this.headers = headers
    }
}
