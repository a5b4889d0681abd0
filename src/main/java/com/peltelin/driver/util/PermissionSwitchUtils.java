package com.peltelin.driver.util;

/** The location switch settings that the location error dialog tells apart. */
public final class PermissionSwitchUtils {

    private PermissionSwitchUtils() {
    }

    /**
     * Holds only these two partial modes. Location fully off or high-accuracy mode has no value
     * here.
     */
    public enum PermissionSwitchState {
        /** Location is on in device-only (GPS) mode. */
        LOCATION_SWITCH_GPS_ONLY,
        /** Location is on in battery-saving (network only) mode. */
        LOCATION_SWITCH_NETWORK_ONLY
    }
}
