// Stand-in for the navigation SDK's response cipher: no key of the nav server is had here, so data passes through as it is.
package com.didi.hawiinav.http;

public class CryptoUtil {
    public static byte[] decrypt(byte[] data) {
        return data;
    }
}
