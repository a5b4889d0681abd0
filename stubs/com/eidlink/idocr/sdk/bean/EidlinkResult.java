// Stand-in for the eID SDK's read result: the request it answers and (the native reader fills it in).
package com.eidlink.idocr.sdk.bean;

public class EidlinkResult {
    public final String requestId;

    public EidlinkResult(String requestId) {
        this.requestId = requestId;
    }
}
