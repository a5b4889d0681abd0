package com.didi.sdk.foundation.net;

/**
 * Result of a NetRequestManager request, delivered on the thread the NetParam asks for. Either
 * argument may be null.
 *
 * @param <T> the type the response body is parsed into (String gives the raw body)
 */
public interface NetRequestCallback<T> {

    /**
     * The server answered and its body was parsed; errno may still say the call failed.
     */
    void onReceiveResponse(String url, T result);

    /**
     * The request failed (no connection, HTTP error, unreadable body). The response holds the HTTP
     * status or -1 in errno and the reason in errmsg.
     */
    void onReceiveError(String url, BaseNetResponse result);
}
