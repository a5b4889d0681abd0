package com.didi.sdk.foundation.permission;

/** The outcome of one permission request. */
public interface PermissionCallback {
    /**
     * For one requestPermission call, at most one of these is heard.
     */
    void onGranted(PermissionType type);

    void onDenied(PermissionType type);
}
