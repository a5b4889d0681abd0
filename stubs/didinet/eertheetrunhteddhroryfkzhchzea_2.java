// Stand-in for the network SDK's configuration (obfuscated names kept): the two certificate pairs; the maker's pinned certificates are not shipped, so both pairs are the platform's defaults (null).
package didinet;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class eertheetrunhteddhroryfkzhchzea_2 {
    private static final eertheetrunhteddhroryfkzhchzea_2 INSTANCE = new eertheetrunhteddhroryfkzhchzea_2();

    /** The configuration. */
    public static eertheetrunhteddhroryfkzhchzea_2 eertheetrunhteddhroryfxdnrein() {
        return INSTANCE;
    }

    /** Socket factory of the encrypted-certificate pair. */
    public SSLSocketFactory eertheetrunhteddhroryfjzalgfrkp() {
        return null;
    }

    /** Trust manager of the encrypted-certificate pair. */
    public X509TrustManager eertheetrunhteddhroryfpxiaw() {
        return null;
    }

    /** Socket factory of the plain pair. */
    public SSLSocketFactory eertheetrunhteddhroryfkzhchzea() {
        return null;
    }

    /** Trust manager of the plain pair. */
    public X509TrustManager eertheetrunhteddhroryfcazngrw() {
        return null;
    }
}
