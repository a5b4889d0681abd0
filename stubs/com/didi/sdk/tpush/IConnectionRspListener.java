// Stand-in for the push transport SDK's connection-result listener.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
    /** 0 means connected; other codes are the server's refusals or errors. */
    void onConnectionRsp(int ret);
}
