// Stand-in for the fused-location SDK's utilities: the ephemeris file that was downloaded last ("" while none).
package com.didi.flp.v3;

public final class Utils {
    public static volatile String sLastSuccessEphemerisFilePath = "";

    private Utils() {
    }
}
