/*
 * Accepts a server chain only when its first certificate was issued by the pinned certificate's
 * subject, carries a signature that verifies with the pinned public key, and is within its
 * validity dates. PinnedSocketFactory installs it as the sole trust manager of its SSLContext. The
 * client check body is empty, and no issuers are advertised.
 */
package lansavio;

import android.annotation.SuppressLint;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinningTrustManager implements X509TrustManager
{
    public X509Certificate pinnedCertificate;

    public PinningTrustManager(X509Certificate certificate)
    {
        this.pinnedCertificate = certificate;
    }

    @SuppressLint("TrustAllX509TrustManager")
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // Empty input raises IllegalArgumentException rather than CertificateException, so these
        // two cases reach the caller as an unchecked error.
        if (chain == null || chain.length == 0)
            throw new IllegalArgumentException("null or zero-length authentication chain");

        if (authType == null || authType.length() == 0)
            throw new IllegalArgumentException("null or zero-length authentication type");

        // Only the server certificate is checked against the pinned issuer
        if(!chain[0].getIssuerX500Principal().equals(pinnedCertificate.getSubjectX500Principal()))
        {
            // For example, a leaf issued by CN=A fails here when the pinned certificate's subject
            // is CN=B, before any signature is checked.
            throw new CertificateException("Parent certificate of server was different than expected signing certificate");
        }

        // verify throws on a signature that the pinned key didn't produce, and checkValidity
        // throws on an expired or not-yet-valid leaf; both are rethrown with the same message.
        try
        {
            // throws exception if verification fails
            chain[0].verify(pinnedCertificate.getPublicKey());
            chain[0].checkValidity();
        }
        catch (Exception e)
        {
            throw new CertificateException("Parent certificate of server was different than expected signing certificate");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        // An empty array advertises no acceptable issuers to the peer.
        return new X509Certificate[0];
    }


}
