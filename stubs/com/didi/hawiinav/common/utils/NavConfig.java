// Stand-in for the navigation SDK's config switches; route repair is off unless set.
package com.didi.hawiinav.common.utils;

public class NavConfig {
    public static boolean repairRoute;

    public static boolean isRepairRouteEnabled() {
        return repairRoute;
    }
}
