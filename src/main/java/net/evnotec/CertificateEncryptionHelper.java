/*
 * Attaches one of two certificate configuration pairs to an outgoing request, picking the pair
 * from a remote toggle read on every call. The request is modified in place and the same object is
 * returned.
 */
package net.evnotec;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfhkxiaw_2;

import didinet.eertheetrunhteddhroryfkzhchzea_2;

public class CertificateEncryptionHelper {

    public static final String toggleKey = "disable_certificate_encryption_toggle";

    public static eertheetrunhteddhroryfhkxiaw_2.eertheetrunhteddhroryfcqeqipo_2 applyCertificateEncryption(eertheetrunhteddhroryfhkxiaw_2.eertheetrunhteddhroryfcqeqipo_2 request) {
        eertheetrunhteddhroryfkzhchzea_2 netConfig = eertheetrunhteddhroryfkzhchzea_2.eertheetrunhteddhroryfxdnrein();
        
        // Apollo 开关决定使用哪一组证书配置
        boolean disableEncryption = Apollo.getToggle(toggleKey).allow();

        if (!disableEncryption) {
            request.drabetra(netConfig.eertheetrunhteddhroryfjzalgfrkp(),
                    netConfig.eertheetrunhteddhroryfpxiaw());
        } else {
            request.drabetra(netConfig.eertheetrunhteddhroryfkzhchzea(),
                    netConfig.eertheetrunhteddhroryfcazngrw());
        }

        return request;
    }
}
