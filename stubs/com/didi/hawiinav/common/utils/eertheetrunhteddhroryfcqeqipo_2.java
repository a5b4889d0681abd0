// Stand-in for the navigation SDK's native-library flag: no native navigation library runs here.
package com.didi.hawiinav.common.utils;

public class eertheetrunhteddhroryfcqeqipo_2 {
    public static boolean Z = false;
}
