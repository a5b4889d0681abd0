// Stand-in for the location SDK's permission switch: app and system location permission read from Android.
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import vdr.location.LocationPermissions;

public final class PermissionSwitchUtils {
    private static final PermissionSwitchUtils INSTANCE = new PermissionSwitchUtils();
    private volatile boolean permissionEnabled = true;

    private PermissionSwitchUtils() {
    }

    public static PermissionSwitchUtils getInstance() {
        return INSTANCE;
    }

    public void setPermissionEnabled(boolean enabled) {
        permissionEnabled = enabled;
    }

    /** 1 while the permission switch is on, 0 when it was turned off. */
    public static int getSwitchState(Context context) {
        return INSTANCE.permissionEnabled ? 1 : 0;
    }

    /** The app holds fine or coarse location permission and the system location switch is on. */
    public boolean isLocationAllowed(Context context) {
        return isAppPermissionAllowed(context) && isSystemPermissionAllowed(context);
    }

    public boolean isAppPermissionAllowed(Context context) {
        return LocationPermissions.hasLocationPermission(context);
    }

    /** The system location switch. */
    public boolean isSystemPermissionAllowed(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && LocationManagerCompat.isLocationEnabled(lm);
    }

    /** Bit 1: foreground location granted; bit 2: background location too (implied before Android 10). 0 none, 1 in use only, 3 full. */
    public int getAppPermissionState(Context context) {
        if (!isAppPermissionAllowed(context)) {
            return 0;
        }
        boolean background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        return background ? 3 : 1;
    }

    /** Drops the cached permission checks, so the next check reads Android again. */
    public void clearCache() {
        AnrCacheValueManager.getInstance().clear();
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
