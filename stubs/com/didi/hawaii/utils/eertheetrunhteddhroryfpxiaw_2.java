// Stand-in for the map SDK's object utilities (null-safe equality).
package com.didi.hawaii.utils;

public class eertheetrunhteddhroryfpxiaw_2 {
    /** True when both are null or a equals b. */
    public static boolean eertheetrunhteddhroryfcqeqipo(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
