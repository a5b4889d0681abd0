// Stand-in for the navigation SDK's request signer: no key of the nav server is had here, so the signature is the SHA-256 digest of the text.
package com.didi.hawiinav.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RequestSigner {
    public static byte[] sign(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
