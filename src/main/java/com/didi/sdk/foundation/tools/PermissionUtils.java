package com.didi.sdk.foundation.tools;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.didi.sdk.business.api.ActivityHostApi;

/** Whether the app may read the phone state that a security call needs. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True only when READ_PHONE_STATE is granted to the app context held by ActivityHostApi.
     */
    public static boolean hasPermission() {
        return ContextCompat.checkSelfPermission(ActivityHostApi.getInstance().getAppContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
