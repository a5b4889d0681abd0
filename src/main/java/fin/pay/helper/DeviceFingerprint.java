package fin.pay.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The device fingerprint (ddfp) the pay requests send: a name-based id of the device's ANDROID_ID and hardware. */
public final class DeviceFingerprint {

    private DeviceFingerprint() {
    }

    /**
     * The same inputs always give the same UUID.
     */
    public static String getDdfp(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Changing the seed format or its order changes every device's fingerprint. A null
        // ANDROID_ID joins as the text "null".
        String seed = androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.HARDWARE;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
