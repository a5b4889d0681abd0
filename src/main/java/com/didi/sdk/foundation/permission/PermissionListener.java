package com.didi.sdk.foundation.permission;

/** Told the state of a permission type, for a status query or a request code it listens to. */
public interface PermissionListener {
    /**
     * Heard synchronously inside getPermissionStatus, before it returns.
     */
    void onGranted(PermissionType type);

    void onDenied(PermissionType type);
}
