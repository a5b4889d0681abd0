// Stand-in for the location SDK's low-confidence detector; the maker's confidence model is not
// here, so no fix is rated low.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public final class DIDILocationLowConfidenceHelper {
    private static final DIDILocationLowConfidenceHelper INSTANCE = new DIDILocationLowConfidenceHelper();

    private DIDILocationLowConfidenceHelper() {
    }

    public static DIDILocationLowConfidenceHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLowConfidence() {
        return false;
    }
}
