package com.didichuxing.bigdata.dp.locsdk;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * The location SDK's business helper: the app's latest location for business callers.
 */
public final class DIDILocBusinessHelper {
    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    private DIDILocBusinessHelper() {
    }

    /** Obfuscated name of getInstance(). */
    public static DIDILocBusinessHelper eertheetrunhteddhroryfmleek() {
        return INSTANCE;
    }

    /** Obfuscated name of getLocation(mode): the latest location, whatever the mode; null before the first fix. */
    public DIDILocation eertheetrunhteddhroryfcazngrw(int mode) {
        HHDriverApplication app = HHDriverApplication.getInstance();
        return app == null ? null : DIDILocationManager.getInstance(app).getLastKnownLocation();
    }
}
