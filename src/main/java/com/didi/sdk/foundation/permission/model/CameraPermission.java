/*
 * Singleton type for the camera runtime permission.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.permission.CameraPermissionType;

/** The camera permission. */
public final class CameraPermission extends CameraPermissionType {

    private static final CameraPermission INSTANCE = new CameraPermission();

    private CameraPermission() {
    }

    public static CameraPermission getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "camera";
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // With one permission, isGranted is a single checkSelfPermission call, and the dialog asks
        // at most for this one.
        return new String[]{Manifest.permission.CAMERA};
    }
}
