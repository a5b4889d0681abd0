package com.peltelin.driver.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/** Device identity for reports. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The IMEI, or "" where it cannot be read: no telephony, no READ_PHONE_STATE, or Android 10 and
     * later, which give it to system apps only.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            // getImei exists from API 26 (O); getDeviceId is the call below that level.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            // Every path returns a non-null text, so callers need no null check.
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
