/*
 * Builds a TLS socket factory whose only trust manager is a PinningTrustManager around one
 * certificate parsed from text. The constructor runs in a fixed order: it parses the certificate,
 * wraps it in the trust manager, initializes an SSLContext with that manager and then takes its
 * socket factory. parseCertificate returns null for blank or unparseable text instead of throwing,
 * and that null is passed on to the trust manager unchanged.
 */
package lansavio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class PinnedSocketFactory
{
    public final PinningTrustManager trustManager;
    public final SSLSocketFactory socketFactory;

    public PinnedSocketFactory(String certificate)
            throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException
    {
        X509Certificate cert = parseCertificate(certificate);

        trustManager = new PinningTrustManager(cert);

        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is presented, and a null SecureRandom lets
        // the context use its default source.
        context.init(null, new TrustManager[] { trustManager }, null);

        socketFactory = context.getSocketFactory();
    }

    public SSLSocketFactory getSocketFactory()
    {
        return socketFactory;
    }

    public static X509Certificate parseCertificate(String rawCertificate)
    {
        // Blank input such as "  " returns null before any parsing is attempted.
        if(rawCertificate == null || rawCertificate.trim().isEmpty())
        {
            return null;
        }

        // getBytes uses the platform default charset, and the X.509 CertificateFactory accepts
        // either a PEM text block or DER bytes.
        InputStream inputStream = new ByteArrayInputStream(rawCertificate.getBytes());

        X509Certificate certificate = null;

        try
        {
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
        }
        catch (Exception e)
        {
            // Any parse failure is printed and swallowed, leaving certificate null for the caller.
            e.printStackTrace();
        }
        finally
        {
            // Closing a ByteArrayInputStream has no effect, so any error from it is ignored.
            try
            {
                inputStream.close();
            }
            catch (Throwable t)
            {
            }
        }

        return certificate;
    }
}
