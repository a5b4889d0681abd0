// Stand-in for the push transport SDK's receive listener of one response type.
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
