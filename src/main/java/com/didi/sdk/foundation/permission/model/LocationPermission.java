/*
 * Singleton type for location, asked for in two steps: foreground first, then background.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.permission.LocationPermissionType;

/** The location permission. */
public final class LocationPermission extends LocationPermissionType {

    private static final LocationPermission INSTANCE = new LocationPermission();

    private LocationPermission() {
    }

    public static LocationPermission getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "location";
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // isGranted needs both, so a user who grants only approximate location leaves FINE missing
        // and the request ends in onDenied.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /** From Android 10 background location is a separate grant, asked for after the foreground one. */
    @NonNull
    @Override
    public String[] getAfterDialogPermissions() {
        // This is asked only when requestPermission is called with afterDialog and the first step
        // was granted. Below Q, NONE lets the second step pass at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return NONE;
    }
}
