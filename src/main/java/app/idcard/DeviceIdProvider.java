package app.idcard;

import android.content.Context;
import android.provider.Settings;

/** The device id the reader hashes into its requests: the device's ANDROID_ID. */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        // Null when the setting is missing.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
