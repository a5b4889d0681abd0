package com.didi.sdk.tools.utils;

/** Checks on the coordinates the promoting-line (route) features use. */
public final class PromotingLineHelper {

    private PromotingLineHelper() {
    }

    /** True for a real position: both numbers in range and not the unset point (0, 0). */
    public static boolean isValidLatLng(double latitude, double longitude) {
        // NaN fails every comparison, so it has to be rejected before the range checks.
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            return false;
        }
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            return false;
        }
        // Only exactly (0, 0) counts as unset; (0, 1) passes.
        return latitude != 0 || longitude != 0;
    }
}
