/*
 * Decides whether the app may use location by checking the runtime location permissions and
 * reading the system location mode setting. It combines both to decide whether asking for
 * background location is worthwhile. checkPermission and getLocationMode turn exceptions into -1.
 */
package vdr.location;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class LocationPermissions {
    /**
     * These values match the system's location_mode setting.
     */
    public static final int MODE_HIGH_ACCURACY = 3;
    public static final int MODE_BATTERY_SAVING = 2;
    public static final int MODE_SENSORS_ONLY = 1;
    public static final int MODE_OFF = 0;

    /**
     * Returns 0 when the permission is granted and -1 when it is denied, as ContextCompat does.
     * Any exception also yields -1, so a failed check reads as denied.
     */
    public static int checkPermission(Context context, String permissionName) {
        try {
            return ContextCompat.checkSelfPermission(context, permissionName);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * A failed settings read returns -1, which is not MODE_OFF, so an unreadable setting counts as
     * not off.
     */
    public static boolean isLocationModeOff(Context context) {
        return getLocationMode(context) == MODE_OFF;
    }

    public static boolean shouldRequestBackgroundLocation(Context context) {
        if (context == null) {
            return false;
        }
        
        boolean locationUnavailable = isLocationUnavailable(context);
        if (locationUnavailable) {
            return false;
        }

        boolean androidO = false;
        // True for API 28 and below unless the build is a Q preview. Background location is a
        // separate permission only from API 29 (Q) on.
        if (Build.VERSION.SDK_INT <= 28 && !"Q".equals(Build.VERSION.CODENAME)) {
            androidO = true;
        }

        if (!androidO) {
            // On API 29 and later, a denied background permission blocks the request only when the
            // helper reports background location as restricted; every other path returns true.
            if (checkPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == -1) {
                if (permission.BackgroundLocationHelper.isBackgroundLocationRestricted(context)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean isLocationUnavailable(Context context) {
        return !hasLocationPermission(context) || isLocationModeOff(context);
    }

    public static boolean hasLocationPermission(Context context) {
        boolean fineLocation = checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        if (fineLocation) {
            return true;
        }
        
        boolean coarseLocation = checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        if (coarseLocation) {
            return true;
        }
        
        return false;
    }

    public static int getLocationMode(Context context) {
        try {
            // Settings.Secure.getInt without a default throws when the key is absent, which lands
            // in the catch and returns -1. Values other than 1 to 3 are returned unchanged; for
            // example, 0 stays 0.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), "location_mode");
            switch (locationMode) {
                case 1:
                    return 1;
                case 2:
                    return MODE_BATTERY_SAVING;
                case 3:
                    return MODE_HIGH_ACCURACY;
            }
            return locationMode != 0 ? locationMode : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
