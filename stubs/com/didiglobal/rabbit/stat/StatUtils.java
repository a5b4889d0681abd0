// Stand-in for the network-monitor SDK's statistics helper: a duration as the number written to reports.
package com.didiglobal.rabbit.stat;

public final class StatUtils {
    private StatUtils() {
    }

    public static long formatDuration(long millis) {
        return millis;
    }
}
