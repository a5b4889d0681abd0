// Stand-in for the map SDK's device helper: the device fingerprint is the app's Android id (empty before the app starts).
package com.didi.map.alpha.adapt;

import android.content.Context;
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
}
