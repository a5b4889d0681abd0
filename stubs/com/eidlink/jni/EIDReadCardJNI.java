// Stand-in for the eID SDK's native card reader: no NFC card or native library is here, so every read fails (-1) unless a test sets the answer.
package com.eidlink.jni;

import com.eidlink.idocr.sdk.bean.EidlinkResult;

public final class EIDReadCardJNI {
    private static final EIDReadCardJNI instance = new EIDReadCardJNI();
    private volatile int answer = -1;

    public static EIDReadCardJNI getInstance() {
        return instance;
    }

    /** A positive value means the card was read into result; here no card is read unless a test set a positive answer. */
    public int readCardJNI(String appKey, String sessionId, String requestId, int readLength, long time, int sdkMode,
                           int step, int readerType, String extraInfo, int channelId, String cardType, int verify,
                           String deviceIdHash, String timeout, EidlinkResult result, int capture) {
        return answer;
    }

    /** What later reads return: a positive flag stands for a card read, else an error code. */
    public void setAnswer(int flag) {
        answer = flag;
    }
}
