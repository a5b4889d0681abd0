/*
 * Collects device and network facts (clock time, battery level, connectivity, local IPv4 address,
 * network generation, locale, debuggable flag and foreground state), mostly as strings. Most
 * getters first ask DeviceInfoSwitch.isEnabled for their field and return an empty or default
 * value when it is off. getNetworkType keeps its answer in cachedNetworkType and
 * lastNetworkQueryTime so calls within one second skip the system query. getBatteryLevel uses
 * batteryReceived under LOCK so its battery-intent path runs only on the first call. Most failures
 * are swallowed and turned into the same defaults.
 */
package p30;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.didichuxing.security.safecollector.BatteryReceiver;
import com.didichuxing.security.safecollector.DeviceInfoNameEnum;
import com.peltelin.driver.util.ServiceUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

final public class NetworkUtil {

    /**
     * Labels returned by getNetworkType; NETWORK_UNKNOWN also covers a switched-off field, no
     * mobile connection and a failed query.
     */
    public static final String NET_WIFI    = "WIFI";
    public static final String NET_2G      = "2G";
    public static final String NET_3G      = "3G";
    public static final String NET_4G      = "4G";
    public static final String NET_5G      = "5G";
    public static final String NETWORK_UNKNOWN = "UNKNOWN";

    /**
     * Shared state of getNetworkType: the last label and the time in milliseconds it was computed;
     * volatile so other threads read the latest values.
     */
    public static volatile String cachedNetworkType = NETWORK_UNKNOWN;
    public static volatile long lastNetworkQueryTime = 0;

    /**
     * Becomes true once the first getBatteryLevel call has fetched the battery intent; after that
     * the intent path is skipped. LOCK guards this one-time fetch.
     */
    public static boolean batteryReceived = false;

    public static final Object LOCK = new Object();

    /**
     * 获取手机时间
     */
    public static String getPhoneTime() {
        String result = "";
        try {
            // Epoch milliseconds as a decimal string, or "" when the phoneTime switch is off.
            if (DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.phoneTime)) {
                result = String.valueOf(System.currentTimeMillis());
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取当前电量；若未获取到，则返回空字符串
     *
     * @param context 上下文对象
     * @return 当前电量
     */
    public static String getBatteryLevel(Context context) {
        String result = "";
        if (!DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.batteryLevel)) {
            return result;
        }
        try {
            // Checked again inside LOCK, so only the thread that flips the flag gets an intent;
            // others reach the BatteryReceiver call below.
            if (!batteryReceived) {
                Intent batteryIntent = null;
                synchronized (LOCK) {
                    if (!batteryReceived) {
                        batteryIntent = BatteryReceiver.eertheetrunhteddhroryfyzeltqiq(context);
                        batteryReceived = true;
                    }
                }
                if (batteryIntent != null) {
                    // Percentage is level*100/scale in integer math, e.g. level 45 of 100 gives
                    // "45" and level 3 of 5 gives "60". Level 0 or a missing extra falls through;
                    // scale 0 throws ArithmeticException, caught by the outer catch.
                    int level = batteryIntent.getIntExtra("level", 0);
                    int scale = batteryIntent.getIntExtra("scale", 100);
                    if (level > 0) {
                        String batterylevelStr = String.valueOf((level * 100 / scale));
                        if (!TextUtils.isEmpty(batterylevelStr)) {
                            return batterylevelStr;
                        }
                    }
                }
            }
            try {
                // Reached on later calls or when the first intent gave nothing; result stays "" if
                // this throws.
                result = BatteryReceiver.eertheetrunhteddhroryfcqeqipo();
            } catch (Throwable ignore) {
            }
        } catch (Throwable ignore) {
        }
        // Last fallback: BatteryManager's capacity property; a null service throws and is caught,
        // leaving "".
        if (TextUtils.isEmpty(result)) {
            try {
                BatteryManager batteryManager = (BatteryManager) ServiceUtil.getService(context,
                        Context.BATTERY_SERVICE);
                int currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                result = String.valueOf(currentLevel);
            } catch (Throwable ignore) {
            }
        }
        return result;
    }

    /**
     * 判断当前网络状态是否已连接
     *
     * @param context 上下文对象
     * @return true为已连接 false为未连接
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) ServiceUtil.getService(context,
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network counts as disconnected, and the state must be exactly CONNECTED. A
            // null manager or any error also gives false.
            if (info == null || !info.isConnected()) {
                return false;
            }
            return info.getState() == NetworkInfo.State.CONNECTED;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * 获取本机局域网IP地址
     *
     * @return IP地址
     */
    public static String getLocalIp() {
        String result = "";
        if (!DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.localIp)) {
            return result;
        }
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaceEnumeration
                        .nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface
                        .getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    // Each match overwrites result, so the last non-loopback IPv4 address in
                    // enumeration order wins, or "" if none. Only SocketException is caught here.
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        result = ServiceUtil.toIpString(inetAddress);
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前网络类型
     *
     * @return 网络类型 WIFI/2G/3G/4G/5G/UNKNOWN
     */
    public static String getNetworkType(Context context) {
        if (!DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.networkType)) {
            // Turning the switch off also resets the cache, so a later re-enable never serves a
            // stale label from before.
            cachedNetworkType = NETWORK_UNKNOWN;
            return cachedNetworkType;
        }

        long now = System.currentTimeMillis();
        // Calls within 1000 ms of the last query return the cached label.
        if (now - lastNetworkQueryTime < 1000) {
            return cachedNetworkType;
        }
        // The timestamp is stored before querying, so even a failed query blocks re-queries for
        // the next second.
        lastNetworkQueryTime = now;

        try {
            ConnectivityManager manager = (ConnectivityManager) ServiceUtil.getService(context,
                    Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                cachedNetworkType = NETWORK_UNKNOWN;
                return cachedNetworkType;
            }

            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // Wi-Fi wins only when it is the active network; otherwise the mobile network is
            // checked even when it is not the active one.
            if (networkInfo != null && ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                cachedNetworkType = NET_WIFI;
                return cachedNetworkType;
            }

            networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo == null) {
                cachedNetworkType = NETWORK_UNKNOWN;
                return cachedNetworkType;
            }

            NetworkInfo.State state = networkInfo.getState();
            // CONNECTING counts too, so a mobile link still being set up is already classified by
            // subtype; any other state gives UNKNOWN.
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                int subType = networkInfo.getSubtype();
                // Subtypes map to generation labels, e.g. LTE gives "4G" and HSPA gives "3G".
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        cachedNetworkType = NET_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        cachedNetworkType = NET_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        cachedNetworkType = NET_4G;
                        break;
                    case 20: // TelephonyManager.NETWORK_TYPE_NR
                        cachedNetworkType = NET_5G;
                        break;
                    default:
                        // Fallback by subtype name, case-insensitive; a null name throws
                        // NullPointerException, caught below as UNKNOWN.
                        String type = networkInfo.getSubtypeName();
                        if (type.equalsIgnoreCase("TD-SCDMA")
                                || type.equalsIgnoreCase("WCDMA")
                                || type.equalsIgnoreCase("CDMA2000")) {
                            cachedNetworkType = NET_3G;
                        } else {
                            cachedNetworkType = NETWORK_UNKNOWN;
                        }
                }
            } else {
                cachedNetworkType = NETWORK_UNKNOWN;
            }
        } catch (Throwable e) {
            // Any error resets the cache to UNKNOWN; the one-second window set above still
            // applies.
            cachedNetworkType = NETWORK_UNKNOWN;
        }
        return cachedNetworkType;
    }

    /**
     * 获取手机当前时间（毫秒）
     */
    public static long getPhoneTimeMillis() {
        long result = 0L;
        try {
            // Same switch as getPhoneTime; returns 0 when it is off.
            if (DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.phoneTime)) {
                result = System.currentTimeMillis();
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取系统本地
     * 
     * @param context 上下文
     * @return 系统本地
     */
    public static String getLocale(Context context) {
        String result = "";
        try {
            if (DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.locale)) {
                // Uses the JVM default Locale rather than the Context's configuration; the context
                // parameter is not read. Gives e.g. "zh-CN", or "en-" with no country.
                Locale locale = Locale.getDefault();
                String language = locale.getLanguage();
                String country = locale.getCountry();
                result = language + "-" + country;
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取应用是否处于debug状态
     *
     * @param context 上下文对象
     * @return "1"表示是，"0"表示否
     */
    public static String getDebugFlag(Context context) {
        String result = "0";
        try {
            // Returns "0" when the isDebug switch is off, whatever the app's real flag; otherwise
            // tests the FLAG_DEBUGGABLE bit in ApplicationInfo.flags.
            if (DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.isDebug)) {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                    result = "1";
                }
            }
        } catch (Throwable ignore) {
        }

        return result;
    }

    /**
     * 应用是否处于调试状态
     *
     * @param context 上下文对象
     * @return true为是，false为否
     */
    public static boolean isDebugBuild(Context context) {
        boolean result = false;
        try {
            // Boolean form of getDebugFlag with the same switch and bit test; false on any error.
            if (DeviceInfoSwitch.isEnabled(DeviceInfoNameEnum.isDebug)) {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                    result = true;
                }
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取应用是否处于后台（以最后一个同名进程为准）
     * 
     * @param context 上下文对象
     * @return 状态，1-处于后台，0-不处于后台
     */
    public static String getForegroundState(Context context) {
        String result = "0";
        try {
            ActivityManager am = (ActivityManager) ServiceUtil.getService(context, Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            // Every process named like the package overwrites result, so the last match decides:
            // foreground gives "0", anything else "1". No match, a null list or any error leaves
            // "0". E.g. a background process followed by a foreground one returns "0".
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appList) {
                if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                    if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        result = "0";
                        continue;
                    }
                    result = "1";
                }
            }
        } catch (Throwable ignore) {

        }

        return result;
    }
}
