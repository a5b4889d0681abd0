/*
 * Collects device and app facts into a string map for request parameters: model, manufacturer, app
 * version, device id, IMEI, system version and a fixed sign version. Most values pass through
 * StringUtils.encodeUrl, which percent-encodes only non-ASCII text.
 */
package app.common;

import android.content.Context;
import android.os.Build;

import com.didi.dr.util.AppVersion;

import java.util.HashMap;
import java.util.Map;

public class DeviceParams {
    public static final String KEY_MODEL = "model";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_VERSION_CODE = "versionCode";
    public static final String KEY_VERSION_NAME = "versionName";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_SYSTEM_VERSION = "systemVersion";
    public static final String KEY_SIGN_VERSION = "signVersion";
    public static final String SIGN_VERSION_DEFAULT = "1.0";
    public static final String KEY_COOKIE = "Cookie";

    public static Map<String, String> buildDeviceParams(Context context) {
        Map<String, String> deviceParams = new HashMap<String, String>();
        deviceParams.put(KEY_MODEL, StringUtils.encodeUrl(Build.MODEL));
        deviceParams.put(KEY_MANUFACTURER, StringUtils.encodeUrl(Build.MANUFACTURER));
        // Index 0 is read as the version name and index 1 as the code, so the array needs at least
        // two entries or this throws ArrayIndexOutOfBoundsException.
        String[] versionStr = AppVersion.getVersionInfo(context);
        // The version code is stored as returned, without encoding.
        deviceParams.put(KEY_VERSION_CODE, versionStr[1]);
        deviceParams.put(KEY_VERSION_NAME, StringUtils.encodeUrl(versionStr[0]));
        deviceParams.put(KEY_DEVICE_ID, StringUtils.encodeUrl(DeviceInfo.getDeviceId()));
        // toStringOrEmpty turns a null result into "", whereas a null model or device id stays
        // null in the map because encodeUrl returns null input unchanged.
        deviceParams.put(KEY_IMEI, StringUtils.encodeUrl(StringUtils.toStringOrEmpty(DeviceInfo.getImei(context))));
        deviceParams.put(KEY_SYSTEM_VERSION, StringUtils.encodeUrl(StringUtils.toStringOrEmpty(DeviceInfo.getSystemVersion())));
        deviceParams.put(KEY_SIGN_VERSION, StringUtils.encodeUrl(SIGN_VERSION_DEFAULT));
        return deviceParams;
    }
}
