/*
 * Declares a location helper set up through init with a Context and released with destroy. It
 * serves DIDILocation lookups by mode or period, along with Wi-Fi results as a list or through
 * callbacks, status and detail strings, and raw request bytes.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.AsyncWifiManagerWrapper;

import java.util.List;

public interface IDIDILocBusinessHelper {
    List<DIDILocation> getRecentLocations(int period);

    void scanWifiAsync(@NonNull Context context, @NonNull AsyncWifiManagerWrapper.WifiListCallback callback);

    List<LocDataDef.LocWifiInfo> getWifiInfoList();

    void destroy();

    void init(Context context);

    /**
     * The callback here may be null, unlike scanWifiAsync, which marks both its Context and its
     * callback NonNull.
     */
    void requestWifiList(@Nullable AsyncWifiManagerWrapper.WifiListCallback wifiListCallback);

    DIDILocation getLocation(int mode);

    List<DIDILocation> getLocationHistory(int period);

    List<DIDILocation> getLocationBatch(int period);

    String getStatusString();

    String getDetailString();

    byte[] getRequestData();
}
