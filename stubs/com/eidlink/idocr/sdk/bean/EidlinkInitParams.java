// Stand-in for the eID SDK's init parameters: the app key and the eID server host that reads use.
package com.eidlink.idocr.sdk.bean;

public class EidlinkInitParams {
    public final String appKey;
    public final String serverHost;

    public EidlinkInitParams(String appKey, String serverHost) {
        this.appKey = appKey;
        this.serverHost = serverHost;
    }
}
