// Stand-in for the host SDK's permission interface, which the program implements (com.didi.sdk.foundation.permission.PermissionServiceImpl).
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.foundation.permission.BluetoothPermissionType;
import com.didi.sdk.foundation.permission.CalendarPermissionType;
import com.didi.sdk.foundation.permission.CameraPermissionType;
import com.didi.sdk.foundation.permission.LocationPermissionType;
import com.didi.sdk.foundation.permission.NotificationPermissionType;
import com.didi.sdk.foundation.permission.PermissionCallback;
import com.didi.sdk.foundation.permission.PermissionListener;
import com.didi.sdk.foundation.permission.PermissionType;
import com.didi.sdk.foundation.permission.PhoneInfoPermissionType;
import com.didi.sdk.foundation.permission.SdCardPermissionType;

/** Runtime permissions: listeners per request code, the permission kinds, requests, status and the settings page. */
public interface PermissionService {
    void addListener(int code, PermissionListener listener);

    void removeListener(int code, PermissionListener listener);

    void dispatchGranted(int code, PermissionType type);

    void dispatchDenied(int code, PermissionType type);

    void setDelegate(PermissionDelegate delegate);

    PermissionDelegate getDelegate();

    @NonNull
    SdCardPermissionType getSdCardPermission();

    @NonNull
    LocationPermissionType getLocationPermission();

    @NonNull
    CalendarPermissionType getCalendarPermission();

    @NonNull
    CameraPermissionType getCameraPermission();

    @NonNull
    PhoneInfoPermissionType getPhoneInfoPermission();

    @NonNull
    BluetoothPermissionType getBluetoothPermission();

    @NonNull
    NotificationPermissionType getNotificationPermission();

    void requestPermission(@NonNull PermissionType type, boolean afterDialog, @Nullable PermissionCallback callback);

    void openSettings(@NonNull Context context, @NonNull String bundleId);

    int getPermissionStatus(@NonNull PermissionType type, @Nullable PermissionListener listener);

    boolean isGranted(@NonNull PermissionType type, boolean afterDialog);
}
