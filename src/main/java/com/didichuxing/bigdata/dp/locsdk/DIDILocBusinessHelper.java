package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * The location SDK's business helper: the app's latest location for business callers.
 */
public final class DIDILocBusinessHelper {
    /**
     * Created with the class; init, startBusiness and destroy change nothing, so they may be
     * called in any order.
     */
    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    private DIDILocBusinessHelper() {
    }

    public static DIDILocBusinessHelper getInstance() {
        return INSTANCE;
    }

    /** The location manager's start and stop: nothing to set up or free, as locations are read on demand. */
    public void init(Context context) {
    }

    public void startBusiness() {
    }

    public void destroy() {
    }

    /** The latest location, whatever the mode; null before the first fix. */
    public DIDILocation getLocation(int mode) {
        HHDriverApplication app = HHDriverApplication.getInstance();
        // Before the application instance exists this returns null; the mode argument does not
        // affect the result.
        return app == null ? null : DIDILocationManager.getInstance(app).getLastKnownLocation();
    }
}
