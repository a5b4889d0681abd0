/*
 * Singleton type for reading the phone state.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.permission.PhoneInfoPermissionType;

/** The phone_info permission. */
public final class PhoneInfoPermission extends PhoneInfoPermissionType {

    private static final PhoneInfoPermission INSTANCE = new PhoneInfoPermission();

    private PhoneInfoPermission() {
    }

    public static PhoneInfoPermission getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "phone_info";
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // This is the single permission isGranted checks and the dialog asks for when it is not
        // held; there is no second step.
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }
}
