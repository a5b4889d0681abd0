package netinfo;

import okhttp3.Handshake;

/** The TLS version and cipher suite of a handshake. */
public class HandshakeInfo {
    public final String tlsVersion;
    public final String cipherSuite;

    public HandshakeInfo(Handshake handshake) {
        // javaName gives the JSSE name, for example "TLSv1.2".
        this.tlsVersion = handshake.tlsVersion().javaName();
        this.cipherSuite = handshake.cipherSuite().javaName();
    }
}
