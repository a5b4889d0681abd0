package app.common;

import android.content.Context;
import android.os.Build;

/**
 * Device identity sent with requests. The id comes from DeviceIdManager's provider; apps cannot read the IMEI, so it
 * is empty.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The device id from DeviceIdManager's provider, or "" without one. */
    public static String getDeviceId() {
        DeviceIdProvider provider = DeviceIdManager.getInstance().getProvider();
        String id = provider == null ? null : provider.getDeviceId();
        // A missing provider and a null id both give "", so callers never get null.
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
