/*
 * Holds four shared int counters and reports whether any of them is positive; resetCounters zeroes
 * them in place.
 */
package app.monitor2;

import java.util.Arrays;

public class WorkCounters {

    public static final long windowMs = 60 * 15 * 1000L;
    public static int[] counters = new int[4];
    public static boolean pending;
    public static long lastActiveTime;

    /**
     * Returns false for a null array, or when every counter is zero or negative.
     */
    public static boolean hasPositiveCounter() {
        if (counters == null) {
            return false;
        }

        for (int i = 0; i < counters.length; i++) {
            if (counters[i] > 0) {
                return true;
            }
        }

        return false;
    }

    public static void resetCounters() {
        Arrays.fill(counters, 0);
    }
}
