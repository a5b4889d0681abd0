// Stand-in for the location SDK's Wi-Fi access interface.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface IWifiManagerWrapper {
    void init(Context context);

    boolean isWifiEnabled();

    List<ScanResult> getScanResults();

    WifiInfo getConnectionInfo();
}
