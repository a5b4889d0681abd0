// Stand-in for the map SDK's device helper: the device fingerprint is the app's Android id (empty before the app starts); the user agent names the Android version and model.
package com.didi.map.alpha.adapt;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.peltelin.driver.app.HHDriverApplication;

public class MapUtil {
    public static String getDDFP() {
        Context context = HHDriverApplication.getInstance();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's user agent: Android version and model. */
    public static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }
}
