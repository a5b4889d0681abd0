/*
 * Reads the device id, model and manufacturer straight from Android on each call, with no caching.
 */
package deviceinfo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device's identity as Android reports it.
 */
public class DeviceInfoProvider {
    public static String getDeviceId(Context context) {
        // The secure setting is read as is, with no fallback when it is null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
