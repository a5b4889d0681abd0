/*
 * Gathers the device and app values for pay requests. The app name, OS version and version name
 * come from AppInfoUtil, the model from Build, and the OS type is the fixed "android". Several
 * methods take a Context only to keep a common signature and ignore it. getIpAddress walks the
 * network interfaces itself.
 */
package device;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import p30.AppInfoUtil;

/** The device and app values the pay requests send, read from the system. */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getAppName(Context context) {
        return AppInfoUtil.getAppName(context);
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getOsVersion(Context context) {
        return AppInfoUtil.getOsVersion();
    }

    public static String getOsType(Context context) {
        return "android";
    }

    public static String getAppVersion(Context context) {
        return AppInfoUtil.getVersionName(context);
    }

    /** The first IPv4 address that is not loopback, or "" when there is none. */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them,
            // stopping at the first match. With both Wi-Fi and mobile up, that order decides which
            // address is returned.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 gets "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
