// Stand-in for the location SDK's fix store: the latest fix, the latest platform fix per provider
// and the latest reverse-geocode result.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.location.Location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocationStorage {
    private static final LocationStorage INSTANCE = new LocationStorage();

    private final Map<String, Location> lastByProvider = new ConcurrentHashMap<>();
    private volatile DIDILocation lastLocation;
    private volatile ReverseGeoResult reverseGeoResult;

    private LocationStorage() {
    }

    public static LocationStorage getInstance() {
        return INSTANCE;
    }

    void saveLocation(Location raw, DIDILocation fix) {
        lastLocation = fix;
        if (raw.getProvider() != null) {
            lastByProvider.put(raw.getProvider(), raw);
        }
    }

    public DIDILocation getLastLocation() {
        return lastLocation;
    }

    /** The latest platform fix of the provider (a LocationManager provider name), or null. */
    public Location getLastLocationByProvider(String provider) {
        return lastByProvider.get(provider);
    }

    public void saveReverseGeoResult(ReverseGeoResult geoResult, String provider) {
        reverseGeoResult = geoResult;
    }

    public ReverseGeoResult getReverseGeoResult() {
        return reverseGeoResult;
    }

    /** The recommended points feed the maker's engine, which is not here; nothing keeps them. */
    public void saveRpcPoiInfo(String provider, RpcPoiBaseInfo recStartInfo, RpcPoiBaseInfo recEndInfo,
                               List<RpcPoiBaseInfo> recDriverInfoList) {
    }
}
