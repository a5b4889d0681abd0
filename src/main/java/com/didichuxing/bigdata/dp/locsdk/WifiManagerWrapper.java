/*
 * Exposes one process-wide Wi-Fi access object that forwards the enabled state, scan results and
 * connection info to an implementation chosen at init time, the v3 wrapper. init must run first,
 * because impl stays null until initDefaultImpl assigns it; after that, each call goes to the
 * instance getImpl returns.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;

import java.util.List;

public class WifiManagerWrapper implements IWifiManagerWrapper {

    public static class SingletonHolder {
        public static final WifiManagerWrapper INSTANCE = new WifiManagerWrapper();

        private SingletonHolder() {
        }
    }

    public static WifiManagerWrapper getInstance() {
        return WifiManagerWrapper.SingletonHolder.INSTANCE;
    }

    /**
     * 当前wifi默认实现v3
     */
    public final synchronized void initDefaultImpl(@NonNull final Context context) {

        LogHelper.log("initDefaultImpl WifiManagerWrapper V3");

        // Assigned under this object's lock, which getImpl also takes, so later readers see the
        // chosen implementation.
        impl = com.didichuxing.bigdata.dp.locsdk.impl.v3.WifiManagerWrapper.getInstance();
    }


    public IWifiManagerWrapper impl;


    private WifiManagerWrapper() {
    }

    @Override
    public void init(Context context) {

        initDefaultImpl(context);

        getImpl().init(context);
    }

    @Override
    public boolean isWifiEnabled() {
        return getImpl().isWifiEnabled();
    }

    @Override
    public List<ScanResult> getScanResults() {
        return getImpl().getScanResults();
    }

    @Override
    public WifiInfo getConnectionInfo() {
        return getImpl().getConnectionInfo();
    }

    public final synchronized IWifiManagerWrapper getImpl() {
        return impl;
    }
}
