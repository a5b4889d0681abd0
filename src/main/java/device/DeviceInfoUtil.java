package device;

import android.content.Context;

/** The device id the address reports carry: the track-upload SDK's device id. */
public class DeviceInfoUtil {

    /**
     * Delegates to the track-upload SDK, so reports carry the same id that SDK uses.
     */
    public static String getDeviceId(Context context) {
        return com.didi.trackupload.sdk.utils.DeviceInfoUtils.getDeviceId(context);
    }
}
