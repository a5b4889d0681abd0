// Stand-in for the capture SDK's device id: a name-based UUID of the package and ANDROID_ID, made at init.
package deviceid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceIdHelper {
    private static String deviceId;

    private DeviceIdHelper() {
    }

    public static void init(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId)
                .getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Throws before init; {@code withDash == false} drops the dashes. */
    public static String getDeviceId(boolean withDash) {
        if (deviceId == null) {
            throw new IllegalStateException("device id not initialized");
        }
        return withDash ? deviceId : deviceId.replace("-", "");
    }
}
