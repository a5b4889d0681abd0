// Stand-in for the location SDK's asynchronous Wi-Fi scanner: the callback a scan answers.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public class AsyncWifiManagerWrapper {
    public interface WifiListCallback {
    }
}
