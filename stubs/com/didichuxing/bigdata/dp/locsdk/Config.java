// Stand-in for the location SDK's runtime settings: the navigation listener, fusion use, locate mode
// and the permission strategy, as the manager sets them.
package com.didichuxing.bigdata.dp.locsdk;

public final class Config {

    public enum LocateMode {
        SAVE_GPS_POWER
    }

    public enum LocatePermissonStrategy {
        LOCATE_INGORE_PERMISSION,
        LOCATE_IF_ALL_PERMISSION_ALLOWED,
        LOCATE_IF_APP_PERMISSON_ALLOWED,
        LOCATE_IF_SYSTEM_PERMISSON_ALLOWED
    }

    public static volatile DIDILocationListener navListener;

    public static volatile LocatePermissonStrategy locatePermissionStrategy =
            LocatePermissonStrategy.LOCATE_IF_ALL_PERMISSION_ALLOWED;

    private static volatile boolean useFlp;

    /** Null until a mode is set. */
    private static volatile LocateMode locateMode;

    private Config() {
    }

    public static boolean isUseFlp() {
        return useFlp;
    }

    public static void setUseFlp(boolean use) {
        useFlp = use;
    }

    public static LocateMode getLocateMode() {
        return locateMode;
    }

    public static void setLocateMode(LocateMode mode) {
        locateMode = mode;
    }
}
