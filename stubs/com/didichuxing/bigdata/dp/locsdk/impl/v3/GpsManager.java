// Stand-in for the location engine's GPS module: no GNSS engine runs here, so the request keeps the
// default interval (high frequency) and the satellite figures stay unknown (-1).
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

public final class GpsManager {
    private static final GpsManager INSTANCE = new GpsManager();
    private final int intervalMode = DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY.getValue();

    private GpsManager() {
    }

    public static GpsManager getInstance() {
        return INSTANCE;
    }

    public int getIntervalMode() {
        return intervalMode;
    }

    public int getFixLocSatelliteNum() {
        return -1;
    }

    public int getTotalSatelliteNum() {
        return -1;
    }

    public float getGpsSignalLevel() {
        return -1;
    }

    public float getFixLocGpsSignalLevel() {
        return -1;
    }
}
