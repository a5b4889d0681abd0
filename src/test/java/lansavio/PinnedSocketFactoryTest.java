/*
 * Builds a PinnedSocketFactory from the PEM text of ca.pem and calls its trustManager directly
 * with one-certificate chains. server.pem is accepted with no exception and stranger.pem is
 * rejected with CertificateException. parseCertificate returns null for text that is not a
 * certificate.
 */
package lansavio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/** The pinned socket factory trusts only servers whose certificate the pinned certificate signed. */
@RunWith(RobolectricTestRunner.class)
public class PinnedSocketFactoryTest {
    @Test
    public void trustsOnlyServersSignedByThePinnedCertificate() throws Exception {
        PinnedSocketFactory factory = new PinnedSocketFactory(pem("ca.pem"));

        // Returning without an exception means the chain is trusted.
        factory.trustManager.checkServerTrusted(new X509Certificate[] {cert("server.pem")}, "RSA");
        try {
            // This certificate was signed by a different issuer, so the call must throw.
            factory.trustManager.checkServerTrusted(new X509Certificate[] {cert("stranger.pem")}, "RSA");
            fail("a server signed by another certificate was trusted");
        } catch (CertificateException expected) {
        }
        assertNull(PinnedSocketFactory.parseCertificate("not a certificate"));
    }

    private static X509Certificate cert(String name) throws Exception {
        return PinnedSocketFactory.parseCertificate(pem(name));
    }

    private static String pem(String name) throws Exception {
        // A relative name resolves in this class's package folder on the test classpath.
        try (InputStream in = PinnedSocketFactoryTest.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks until read returns -1 at end of stream.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // PEM is ASCII text, so US_ASCII decodes it unchanged.
            return new String(out.toByteArray(), StandardCharsets.US_ASCII);
        }
    }
}
