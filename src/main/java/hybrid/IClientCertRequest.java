package hybrid;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** A client-certificate request of a page, over the platform request that getRequest returns. */
public interface IClientCertRequest {
    /**
     * The platform request this wraps. Callers cast it to the platform type.
     */
    Object getRequest();

    String getHost();

    int getPort();

    String[] getKeyTypes();

    Principal[] getPrincipals();

    /**
     * Proceed, ignore and cancel are the three ways to answer a request.
     */
    void proceed(PrivateKey privateKey, X509Certificate[] chain);

    void ignore();

    void cancel();
}
