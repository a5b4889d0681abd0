/*
 * Implements the permission service by grouping listeners under integer request codes and passing
 * grant and denial results to the listeners of the matching code. It also holds an optional
 * delegate. Per-permission type objects come from singleton model classes. Requesting, checking
 * and opening settings are passed straight to PermissionUtils. A listener only hears dispatches
 * for the code it registered under.
 */
package com.didi.sdk.foundation.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.PermissionDelegate;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.foundation.permission.model.BluetoothPermissions;
import com.didi.sdk.foundation.permission.model.CalendarPermission;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.model.NotificationPermissions;
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission;
import com.didi.sdk.foundation.permission.model.SdCardPermission;
import rz.ImplementsInterface;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@ImplementsInterface(PermissionService.class)
public class PermissionServiceImpl implements PermissionService {

    /**
     * Each code gets its own set, created on the first addListener for that code. A set stays in
     * the map even after its last listener is removed.
     */
    public Map<Integer, Set<PermissionListener>> listenersByCode = new ConcurrentHashMap<>();
    public PermissionDelegate delegate;

    @Override
    public void addListener(int code, PermissionListener listener) {
        Set<PermissionListener> listeners = listenersByCode.get(code);
        if (listeners == null) {
            // Backed by ConcurrentHashMap, so listeners can be added or removed while a dispatch
            // is iterating without a ConcurrentModificationException.
            listeners = Collections.newSetFromMap(new ConcurrentHashMap<PermissionListener, Boolean>());
            listenersByCode.put(code, listeners);
        }
        // A listener already in the set is not added twice, so it gets one callback per dispatch.
        listeners.add(listener);
    }

    @Override
    public void removeListener(int code, PermissionListener listener) {
        Set<PermissionListener> listeners = listenersByCode.get(code);
        if (listeners == null) {
            // Removing under a code that never had listeners does nothing.
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void dispatchGranted(int code, PermissionType type) {
        Set<PermissionListener> listeners = listenersByCode.get(code);
        // A code with no listeners drops the result silently: dispatchGranted(5, t) with nothing
        // registered under 5 does nothing.
        if (listeners != null && !listeners.isEmpty()) {
            // Listeners are called on the calling thread, in no set order.
            for (PermissionListener l : listeners) {
                l.onGranted(type);
            }
        }
    }

    @Override
    public void dispatchDenied(int code, PermissionType type) {
        Set<PermissionListener> listeners = listenersByCode.get(code);
        if (listeners != null && !listeners.isEmpty()) {
            for (PermissionListener l : listeners) {
                // Mirrors dispatchGranted but calls onDenied. A listener that throws ends the
                // loop, so the listeners after it are not called.
                l.onDenied(type);
            }
        }
    }

    @Override
    public void setDelegate(PermissionDelegate delegate) {
        // Stored as given, null included, and returned unchanged by getDelegate.
        this.delegate = delegate;
    }

    @Override
    public PermissionDelegate getDelegate() {
        return delegate;
    }

    @NonNull
    @Override
    public SdCardPermissionType getSdCardPermission() {
        // Returns a shared singleton, so every caller gets the same object.
        return SdCardPermission.getInstance();
    }

    @NonNull
    @Override
    public LocationPermissionType getLocationPermission() {
        return LocationPermission.getInstance();
    }

    @NonNull
    @Override
    public CalendarPermissionType getCalendarPermission() {
        return CalendarPermission.getInstance();
    }

    @NonNull
    @Override
    public CameraPermissionType getCameraPermission() {
        return CameraPermission.getInstance();
    }

    @NonNull
    @Override
    public PhoneInfoPermissionType getPhoneInfoPermission() {
        return PhoneInfoPermission.getInstance();
    }

    @NonNull
    @Override
    public BluetoothPermissionType getBluetoothPermission() {
        return BluetoothPermissions.getInstance();
    }

    @NonNull
    @Override
    public NotificationPermissionType getNotificationPermission() {
        return NotificationPermissions.getInstance();
    }

    @Override
    public void requestPermission(@NonNull PermissionType type, boolean afterDialog,
                                  @Nullable PermissionCallback callback) {
        // afterDialog and callback are passed through untouched, and callback may be null.
        PermissionUtils.requestPermission(type, afterDialog, callback);
    }

    @Override
    public void openSettings(@NonNull Context context, @NonNull String bundleId) {
        PermissionUtils.openAppSettings(context, bundleId);
    }

    @Override
    public int getPermissionStatus(@NonNull PermissionType type,
                                  @Nullable PermissionListener listener) {
        // Returns the int status code computed by PermissionUtils, and listener may be null.
        return PermissionUtils.getPermissionStatus(type, listener);
    }

    @Override
    public boolean isGranted(@NonNull PermissionType type, boolean afterDialog) {
        return PermissionUtils.isGranted(type, afterDialog);
    }
}
