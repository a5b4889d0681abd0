// Stand-in for the dead-reckoning (VDR) SDK's provider (a native engine, not rebuilt): it is started and stopped and takes the engine's callbacks without producing fixes.
package com.didi.vdr.v2p;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;

import java.util.Map;

import vdr.location.AbstractVdrLocationProvider;
import vdr.location.CorrectionInfo;

public class DidiVDRLocationProvider extends AbstractVdrLocationProvider {
    private final Context context;
    private final Handler handler;
    private volatile boolean running;

    public DidiVDRLocationProvider(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onTrace(GeoPoint[] geoPoints) {
    }

    @Override
    public void onStatusUpdate(int status) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onLinkInfo(VDRLinkInfo linkInfo) {
    }

    @Override
    public void onCorrection(CorrectionInfo correctionInfo) {
    }

    @Override
    public void onLocation(Location location) {
    }

    @Override
    public void onVdrState(int state) {
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void setConfig(boolean enabled, Map<String, String> map) {
    }

}
