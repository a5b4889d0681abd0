/*
 * Singleton type for storage access, whose permission set depends on the Android version.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.permission.SdCardPermissionType;

/** The sdcard permission. */
public final class SdCardPermission extends SdCardPermissionType {

    private static final SdCardPermission INSTANCE = new SdCardPermission();

    private SdCardPermission() {
    }

    public static SdCardPermission getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "sdcard";
    }

    /** Android 13 replaced the storage permissions with per-media ones; photos are what the app reads. */
    @NonNull
    @Override
    public String[] getPermissions() {
        // From API 33 only image reading is asked for. Below it, read and write external storage
        // must both be held, and missing() asks only for the one that is not.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
