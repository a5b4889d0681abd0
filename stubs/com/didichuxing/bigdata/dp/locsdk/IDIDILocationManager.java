// Stand-in for the location SDK's manager contract, which DIDILocationManagerImpl implements.
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.io.File;
import java.util.List;

public interface IDIDILocationManager {
    void setMockLocationEnabled(boolean enabled);

    void startFlp();

    int startNavLocate(DIDILocationListener navLocListener, String bizTag);

    void stopFlp();

    void recordTag(String tag);

    void stopNavLocate();

    void setTrackingEnabled(boolean trackingEnabled);

    void setLocateMode(Config.LocateMode mode);

    void setMode(int mode);

    void setDeprecatedValue(String value);

    void setLegacyFlag(boolean enable);

    boolean isRunning();

    boolean isNetworkLocateEnabled();

    boolean isFullLocatePermission();

    boolean hasPartialLocatePermission();

    boolean isBackgroundLocateAllowed();

    int getLocationStatusFlags();

    int getSensorPermissionFlags();

    int getSimPermissionFlags();

    void setPermissionEnabled(boolean enabled);

    void setLocatePermissionStrategy(Config.LocatePermissonStrategy strategy);

    void setLogFile(File file);

    DIDILocationUpdateOption createUpdateOption();

    int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option);

    boolean isJammerFilterEnabled();

    boolean isLowConfidence();

    boolean isDriftAndLowConfidence();

    int removeLocationListener(DIDILocationListener listener);

    int requestLocationUpdatesWithTag(DIDILocationListener listener, String tag);

    Location getLastLocationByProvider(String provider);

    DIDILocation getLastLocation();

    String getBuildNumber();

    String getVersion();

    String getLocationDebugInfo();

    void saveAppVersion(String appVersion);

    void saveReverseGeoResult(ReverseGeoResult geoResult, String provider);

    void saveRpcPoiInfo(String provider, RpcPoiBaseInfo recStartInfo, RpcPoiBaseInfo recEndInfo, List<RpcPoiBaseInfo> recDriverInfoList);

    ReverseGeoResult getReverseGeoResult();

    void setLocationTag(String tag);

    String getLocCenterTag();

    void setEnableLocDrift(boolean enable);

    void setLegacyObject(Object object);

    void setScene(DIDIScene scene);

    int getAllSceneDelayTime();

    void setApolloConfig(String content);
}
