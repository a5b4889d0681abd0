// Stand-in for the location SDK's report sampling helper.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.Random;

public final class OmegaUtils {
    private static final Random RANDOM = new Random();

    private OmegaUtils() {
    }

    /** Samples a report: rate is the share of calls that report, 0 (never) to 1 (always). */
    public static boolean shouldReport(double rate) {
        return RANDOM.nextDouble() < rate;
    }
}
