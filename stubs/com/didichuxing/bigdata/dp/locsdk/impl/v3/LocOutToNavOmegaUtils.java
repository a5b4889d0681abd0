// Stand-in for the location SDK's location-to-navigation event reporting, which goes to the maker's
// event host (not here).
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public final class LocOutToNavOmegaUtils {
    private LocOutToNavOmegaUtils() {
    }

    public static void reset() {
    }

    public static void notifyStop() {
    }
}
