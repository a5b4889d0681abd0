// Stand-in for the location SDK's GPS-stuck statistics, which report to the maker's event host
// (not here).
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public final class DIDIGpsStuckStatHelper {
    private static final DIDIGpsStuckStatHelper INSTANCE = new DIDIGpsStuckStatHelper();

    private DIDIGpsStuckStatHelper() {
    }

    public static DIDIGpsStuckStatHelper getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void stop() {
    }
}
