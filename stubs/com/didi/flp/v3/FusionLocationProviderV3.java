// Stand-in for the fused-location SDK's V3 provider (a native engine, not rebuilt): chosen only when the V3 toggle is on, it takes its inputs and produces no fixes.
package com.didi.flp.v3;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.util.Map;

import flp.sdk.config.BaseLocationProvider;
import flp.sdk.config.FlpLocationListener;
import flp.sdk.config.FlpLogger;
import flp.sdk.config.FusionLocationProvider;

public class FusionLocationProviderV3 extends FusionLocationProvider {
    private final Context context;
    private boolean running;
    private int workMode;

    public FusionLocationProviderV3(Context context) {
        this.context = context;
    }

    @Override
    public void onRawLocation(Location location) {
    }

    @Override
    public void onSensorEvent(long timuns, String event) {
    }

    @Override
    public void setConfig(boolean logUpload, Map<String, String> config) {
    }

    @Override
    public void onWifiLocation(DidiWifiLocation location) {
    }

    @Override
    public void setLogger(FlpLogger logger) {
    }

    @Override
    public void setLogLevel(int level) {
    }

    @Override
    public void setWorkMode(int workModeNo) {
        workMode = workModeNo;
    }

    @Override
    public int getWorkMode() {
        return workMode;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void pause() {
        running = false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
        running = false;
    }

    @Override
    public void setListener(BaseLocationProvider.LocationListener listener) {
    }

    @Override
    public void setMode(int flpMode) {
    }

    @Override
    public void updateVdrLink(VDRLinkInfo vdrLinkInfo) {
    }

    @Override
    public void setStatus(int active) {
    }

    @Override
    public void setLocationListener(FlpLocationListener listener) {
    }

    @Override
    public VDRLinkInfo getVdrLinkInfo() {
        return null;
    }

    @Override
    public void setTag(String tag) {
    }

    @Override
    public void onGnssStatus(GnssStatus status, long timeUs) {
    }

    @Override
    public void onGpsStatus(GpsStatus status, long timeUs) {
    }

    @Override
    public void onGpsLocation(Location location) {
    }

    @Override
    public void onSensorTimes(long[] times, long mills) {
    }

    @Override
    public void onRawBytes(byte[] b) {
    }

    @Override
    public void updateGeoPoints(GeoPoint[] geoPoints) {
    }

    @Override
    public void logEvent(int eventType, String vehicleType, String extra) {
    }

    @Override
    public void setPriority(int priority) {
    }

    @Override
    public void setInterval(long interval) {
    }

}
