package com.didi.sdk.foundation.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * One kind of permission the app asks for: the runtime permissions it needs, plus those that
 * Android grants only in a second request after the first dialog (such as background location).
 */
public abstract class PermissionType {

    /**
     * One shared zero-length array; with no elements, callers cannot alter it.
     */
    protected static final String[] NONE = new String[0];

    /** A short name for logs and reports. */
    @NonNull
    public abstract String getName();

    /** The runtime permissions asked for in the first system dialog; empty when none is needed. */
    @NonNull
    public abstract String[] getPermissions();

    /** The runtime permissions asked for after the first dialog was granted; empty by default. */
    @NonNull
    public String[] getAfterDialogPermissions() {
        return NONE;
    }

    /**
     * True when every permission of the first dialog is granted, and with {@code afterDialog}
     * also every permission of the second.
     */
    public boolean isGranted(@NonNull Context context, boolean afterDialog) {
        // With afterDialog false the second set is never checked. An empty set counts as granted.
        return allGranted(context, getPermissions())
                && (!afterDialog || allGranted(context, getAfterDialogPermissions()));
    }

    protected static boolean allGranted(@NonNull Context context, @NonNull String[] permissions) {
        // Stops at the first permission not held, so an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        return getName();
    }
}
