// Stand-in for the map SDK's clock: the system time in milliseconds.
package com.didi.hawaii.utils;

public class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
