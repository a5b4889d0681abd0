// Stand-in for the eID SDK's native card reader: no NFC card or native library is here, so every read fails (-1).
package com.eidlink.jni;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

public final class EIDReadCardJNI {
    private static final EIDReadCardJNI instance = new EIDReadCardJNI();

    public static EIDReadCardJNI getInstance() {
        return instance;
    }

    /** A positive value means the card was read into result; here no card is read. */
    public int readCardJNI(String appKey, String sessionId, String requestId, int readLength, long time, int sdkMode,
                           int step, int readerType, String extraInfo, int channelId, String cardType, int verify,
                           String deviceIdHash, String timeout, EidlinkResult result, int capture) {
        return -1;
    }
}
