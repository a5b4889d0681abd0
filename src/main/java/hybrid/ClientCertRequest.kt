/*
 * Describes a pending client-certificate request, giving its host, port, key types and principals,
 * and is answered by proceeding, ignoring or cancelling.
 */
package hybrid

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface ClientCertRequest : Tagged {

    val host: String?

    val port: Int

    val keyTypes: Array<String?>?

    val principals: Array<Principal?>?

    fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?)

    fun ignore()

    fun cancel()
}
