/*
 * Thin wrappers that read the device ID, model and manufacturer from DeviceInfoProvider.
 */
package com.didi.trackupload.sdk.utils;

import android.content.Context;

import deviceinfo.DeviceInfoProvider;

public class DeviceInfoUtils {
    public static String getDeviceId(Context context) {
        try {
            return DeviceInfoProvider.getDeviceId(context);
        } catch (Exception ignored) {
            // Any exception from the provider produces an empty string instead of propagating, so
            // callers never see the failure.
            return "";
        }
    }

    public static String getDeviceModel() {
        return DeviceInfoProvider.getModel();
    }

    public static String getDeviceManufacturer() {
        return DeviceInfoProvider.getManufacturer();
    }
}
