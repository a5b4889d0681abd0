package deviceinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device facts that the location SDK reads: operator, manufacturer, package and network type.
 */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** MCC+MNC of the registered network, e.g. "46000"; "" when unknown. */
    public static String getNetworkOperator(Context context) {
        // Without a telephony service, or when the operator is null, the result is "".
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Android 10 and later ask for background location separately once the app targets them. */
    public static boolean requiresBackgroundLocationPermission(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Both conditions must hold: an app targeting below Q still gets background access with
        // the foreground grant on Q and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && info != null && info.targetSdkVersion >= Build.VERSION_CODES.Q;
    }

    /** "WIFI", "MOBILE" (or another connected type's name), or "UNKNOWN" without a connection. */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // getTypeName gives the type's name, such as "WIFI" or "MOBILE". A network that is present
        // but not connected reads as "UNKNOWN".
        return info == null || !info.isConnected() ? "UNKNOWN" : info.getTypeName();
    }
}
