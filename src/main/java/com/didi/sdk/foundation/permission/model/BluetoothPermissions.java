/*
 * Singleton type for the Bluetooth runtime permissions, whose set depends on the Android version.
 */
package com.didi.sdk.foundation.permission.model;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.permission.BluetoothPermissionType;

/** The bluetooth permission. */
public final class BluetoothPermissions extends BluetoothPermissionType {

    private static final BluetoothPermissions INSTANCE = new BluetoothPermissions();

    private BluetoothPermissions() {
    }

    public static BluetoothPermissions getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String getName() {
        return "bluetooth";
    }

    /** Before Android 12 Bluetooth needs no runtime grant. */
    @NonNull
    @Override
    public String[] getPermissions() {
        // From S (API 31) both connect and scan must be held. Below it, NONE makes allGranted loop
        // over nothing and return true, so requestPermission reports onGranted without a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        }
        return NONE;
    }
}
