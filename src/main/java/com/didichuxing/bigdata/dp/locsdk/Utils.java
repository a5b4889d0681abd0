/*
 * Gathers static helpers that the location SDK shares: process-wide flags and settings (mode,
 * enabled, tracking, logger, cached operator codes, restricted area), permission checks that go
 * through PermissionSwitchUtils according to Config.locatePermissionStrategy, validity checks on
 * raw and SDK locations, and small conversions. Most state is held in public mutable statics that
 * the getters here read, so one setter call changes the result of every later check in the
 * process. Lookups of a single permission are cached in AnrCacheValueManager until a forced
 * refresh. The restricted area is loaded from ApolloProxy on first use and then kept.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.NRCellLocation;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.util.PropertyUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import deviceinfo.DeviceInfoUtils;

/**
 * 工具方法
 */
public class Utils {

    public static boolean enabledFlag = false;

    public static void setPermissionEnabled(boolean enabled) {
        PermissionSwitchUtils.getInstance().setPermissionEnabled(enabled);
    }

    public static void saveAppVersion(Context context, String version) {
        // The preferences file and the key inside it share one name, and getSavedAppVersion reads
        // that same pair; apply() updates the in-memory value at once and writes to disk later.
        SharedPreferences pref = context.getSharedPreferences("prefs_name_appversion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("prefs_name_appversion", version);
        editor.apply();
    }


    public static String getSavedAppVersion(Context context) {
        SharedPreferences pref = context.getSharedPreferences("prefs_name_appversion", Context.MODE_PRIVATE);
        String info = "";
        // Returns an empty string when nothing was saved or the stored value cannot be read as a
        // string.
        try {
            info = pref.getString("prefs_name_appversion", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static int scanCount = 0;

    /**
     * Callback set through setLogger that receives SDK log lines.
     */
    public interface LcyLoggerInterface {
        void log(String msg);
    }

    /**
     * Optional extra sink; when it is null, logMessage and logDebug still write to LogHelper,
     * while logToLcyLogger writes nothing.
     */
    public static LcyLoggerInterface logger = null;

    /**
     * Loaded lazily by isInAllowedArea on its first call and then kept for the process; setting it
     * back to null makes the next check reload it.
     */
    public static ApolloProxy.RestrictLatLngArea restrictLatLngArea = null;
    /**
     * Set once an out-of-area event has been sent, so that event goes out at most once while the
     * flag stays true.
     */
    public static boolean restrictAreaReported = false;

    /**
     * 默认为1，当模式为0时为禁用模式
     */
    public static int mode = 1;

    public static void setMode(int m) {
        mode = m;
    }

    public static int getMode() {
        return mode;
    }

    public static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(LcyLoggerInterface li) {
        logger = li;
    }

    /**
     * Writes to the optional logger first and then to LogHelper every time; logDebug gives the
     * same result in the same order by going through logToLcyLogger.
     */
    public static void logMessage(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
        LogHelper.log(msg);
    }

    public static void logToLcyLogger(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }

    public static void logDebug(String msg) {
        logToLcyLogger(msg);
        LogHelper.log(msg);
    }

    public static boolean isMockLocationEnabled(Context context) {
        return MockLocationChecker.isMockSettingOn(context);
    }

    public static boolean isAirplaneModeOn(Context context) {
        if (context == null) {
            return false;
        }
        ContentResolver cr = context.getContentResolver();
        try {
            // A missing setting throws and is treated as airplane mode off, as is a null context
            // above.
            boolean isOnModel = Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON) == 1;
            return isOnModel;
        } catch (Exception e) {
            LogHelper.logWarn(("AIRPLANE_MODE: exceptioin 1: " + e.toString()));
            return false;
        }
    }

    public static int getPermissionSwitch(Context context) {
        return PermissionSwitchUtils.getSwitchState(context);
    }

    /**
     * Only mode 0 counts as disabled; any other value, including the default 1, counts as active.
     */
    public static boolean isDisabledMode() {
        return mode == 0;
    }

    /**
     * Last operator pair whose MCC and MNC were both non-"0"; getMccMnc returns it when the
     * current read yields nothing.
     */
    public static String[] cachedMccMnc = null;

    /**
     * Splits the operator string into MCC (first three characters) and MNC (the rest), each
     * defaulting to "0". For "310260" it returns {"310","260"} and caches that pair. A string with
     * four or fewer characters or any non-digit gives {"0","0"}, which is replaced by the cached
     * pair when one exists. A pair with only one "0" part is returned as is, neither cached nor
     * replaced.
     */
    public static String[] getMccMnc(Context context) {
        String mccmnc = DeviceInfoUtils.getNetworkOperator(context);
        String[] mccMnc = new String[]{"0", "0"};
        if (!TextUtils.isEmpty(mccmnc) && TextUtils.isDigitsOnly(mccmnc) && mccmnc.length() > 4) {
            mccMnc[0] = mccmnc.substring(0, 3);
            int i;
            // isDigitsOnly already held for the whole string, so this scan runs to the end and the
            // MNC is everything after the third character.
            char[] tmp = mccmnc.substring(3).toCharArray();
            for (i = 0; i < tmp.length; i++) {
                if (!Character.isDigit(tmp[i])) {
                    break;
                }
            }
            mccMnc[1] = mccmnc.substring(3, 3 + i);
        }
        int mcc = 0;
        try {
            mcc = Integer.parseInt(mccMnc[0]);
        } catch (Exception xx) {
        }
        // A parsed MCC of zero, such as "000", is set to "0" so the checks below treat it as
        // missing.
        if (mcc == 0) {
            mccMnc[0] = "0";
        }
        if (mccMnc[0].equals("0") || mccMnc[1].equals("0")) {
            if (mccMnc[0].equals("0") && mccMnc[1].equals("0")) {
                if (cachedMccMnc != null) {
                    LogHelper.logWarn("try to fix mnc_sid mcc");
                    return cachedMccMnc;
                }
            }
        } else {
            cachedMccMnc = mccMnc;
        }

        return mccMnc;
    }

    /**
     * The comparison ignores case, so "HUAWEI" also matches; a null manufacturer gives false.
     */
    public static boolean isHuawei(Context context) {
        String manufacturer = DeviceInfoUtils.getManufacturer(context);
        return "Huawei".equalsIgnoreCase(manufacturer);
    }

    public static boolean isHonor(Context context) {
        String manufacturer = DeviceInfoUtils.getManufacturer(context);
        return "HONOR".equalsIgnoreCase(manufacturer);
    }

    /**
     * Returns 0 when airplane mode is on or there is no cell location; otherwise the code comes
     * from the CellLocation subclass, 1, 4 or 6 as marked. Any other subclass gets 2 if the CDMA
     * location class can be loaded on this platform, and stays 0 if loading throws.
     */
    public static int getCellType(CellLocation cellLoc, Context context) {
        boolean isAirplaneModeOn = isAirplaneModeOn(context);
        int cellType = 0;

        if (!isAirplaneModeOn && cellLoc != null) {
            if (cellLoc instanceof GsmCellLocation)
                cellType = 1; //CellType.GSM;
            else if (cellLoc instanceof LteCellLocation)
                cellType = 4; //CellType.LTE;
            else if (cellLoc instanceof NRCellLocation)
                cellType = 6; //CellType.NR;
            else {
                try {
                    Class.forName("android.telephony.cdma.CdmaCellLocation");
                    cellType = 2; //CellType.CDMA;
                } catch (Exception e) {
                    LogHelper.logWarn(e.toString());
                }
            }
        }
        return cellType;
    }

    public static boolean isDrivingRecorderPackage(String pkgName) {
        return "com.didi.drivingrecorder".equals(pkgName);
    }

    public static boolean isDrivingRecorderApp(Context context) {
        String pkgName = DeviceInfoUtils.getPackageName(context);
        return isDrivingRecorderPackage(pkgName);
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 判断经纬度是否有效，且在允许的区域内
     */
    public static boolean isInAllowedArea(DIDILocation l) {
        if (l == null) {
            return false;
        }
        if (l.getError() != 0) {
            return false;
        }
        // A point within 1e-7 degrees of 0,0 on both axes counts as empty, so an unset location
        // never passes.
        if (Math.abs(l.getLongitude()) < 1e-7 && Math.abs(l.getLatitude()) < 1e-7) {
            return false;
        }
        if (Math.abs(l.getLongitude()) > 180 || Math.abs(l.getLatitude()) > 90) {
            return false;
        }
        if (restrictLatLngArea == null) {
            restrictLatLngArea = ApolloProxy.getRestrictLatLngArea();
        }

        // With the area disabled, every location that got past the checks above is allowed; with
        // it enabled, the bounds are inclusive, so a point exactly on minLng or maxLat is still
        // inside.
        if (restrictLatLngArea.enabled) {
            if (l.getLongitude() < restrictLatLngArea.minLng || l.getLongitude() > restrictLatLngArea.maxLng
                    || l.getLatitude() < restrictLatLngArea.minLat || l.getLatitude() > restrictLatLngArea.maxLat) {
                // The flag is set only when the sampled report actually fires, so a call that
                // loses the sampling leaves later out-of-area calls free to try again.
                if (!restrictAreaReported) {
                    if (OmegaUtils.shouldReport(restrictLatLngArea.reportRate)) {
                        Map<String, Object> attribute = new HashMap<>();
                        attribute.put("bad_lng", l.getLongitude());
                        attribute.put("bad_lat", l.getLatitude());
                        attribute.put("acy", l.getAccuracy());
                        attribute.put("spd", l.getSpeed());
                        attribute.put("src", l.getSource());
                        attribute.put("provider", l.getProvider());
                        attribute.put("ddfp", SystemUtil.getIMEI());
                        Omega.trackEvent("map_locsdk_restrict_latlng_area_bt", attribute);
                        restrictAreaReported = true;
                    }

                }
                return false;
            }
        }
        return true;
    }

    public static boolean isGpsLocation(DIDILocation l) {
        if (l == null) {
            return false;
        }
        return "gps".equals(l.getProvider());
    }

    public static boolean isWifiOrCellLocation(DIDILocation l) {
        if (l == null) {
            return false;
        }
        return "didi_wifi".equals(l.getProvider()) || "didi_cell".equals(l.getProvider());
    }

    /**
     * Ignore returns true without checking, ALL needs both the app and the system permission, APP
     * and SYSTEM check one each, and any other strategy denies.
     */
    public static boolean checkLocatePermission(Context context) {
        switch (Config.locatePermissionStrategy) {
            case LOCATE_INGORE_PERMISSION:
                return true;
            case LOCATE_IF_ALL_PERMISSION_ALLOWED:
                return !isShowAuthorizationDialog(context);
            case LOCATE_IF_APP_PERMISSON_ALLOWED:
                return isAppPermissionAllowed(context);
            case LOCATE_IF_SYSTEM_PERMISSON_ALLOWED:
                return isSystemPermissionAllowed(context);
            default:
                return false;
        }
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return PermissionSwitchUtils.getInstance().isLocationAllowed(context);
    }

    public static boolean isAppPermissionAllowed(Context context) {
        return PermissionSwitchUtils.getInstance().isAppPermissionAllowed(context);
    }

    public static boolean isSystemPermissionAllowed(Context context) {
        return PermissionSwitchUtils.getInstance().isSystemPermissionAllowed(context);
    }

    public static int getLocatePermissionState(Context context) {
        return PermissionSwitchUtils.getInstance().getAppPermissionState(context);
    }

    public static boolean isNetworkLocateEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as the network provider being off.
        return lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 500 ms updates come from GPS alone, so they need fine location.
     */
    public static boolean isSuperHighFrequencyAllowed(Context context) {
        // Goes through checkPermission, so the answer may be a value cached by an earlier check
        // rather than the current grant.
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The system location mode: 0 off, 1 device only, 2 battery saving, 3 high accuracy; -1 when unreadable, -2 without a context.
     */
    public static int getLocSwitchLevel(Context context) {
        if (context == null) {
            return -2;
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, -1);
    }

    public static void clearPermissionCache() {
        PermissionSwitchUtils.getInstance().clearCache();
    }

    public static boolean isSystemPermissionStrategy() {
        // The ALL strategy makes both this and isAppPermissionStrategy true, since that strategy
        // checks both kinds of permission.
        return Config.locatePermissionStrategy == Config.LocatePermissonStrategy.LOCATE_IF_SYSTEM_PERMISSON_ALLOWED
                || Config.locatePermissionStrategy == Config.LocatePermissonStrategy.LOCATE_IF_ALL_PERMISSION_ALLOWED;
    }

    public static boolean isAppPermissionStrategy() {
        return Config.locatePermissionStrategy == Config.LocatePermissonStrategy.LOCATE_IF_APP_PERMISSON_ALLOWED
                || Config.locatePermissionStrategy == Config.LocatePermissonStrategy.LOCATE_IF_ALL_PERMISSION_ALLOWED;
    }

    /**
     * Any parse failure, such as null or "12.5", yields defaultValue; ("42", 0) gives 42.
     */
    public static int parseIntOrDefault(final String s, final int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns a boxed value; null or an unparseable string gives defaultValue, while "NaN" parses
     * to Float.NaN.
     */
    public static Float parseFloatOrDefault(final String s, final float defaultValue) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getActiveNetworkType(NetworkInfo active) {
        // -1 means no usable network: null, unavailable or not connected; otherwise the type
        // constant the NetworkInfo reports.
        if (active == null || !active.isAvailable() || !active.isConnected()) {
            return -1;
        }


        return active.getType();
    }

    public static boolean trackingEnabled = false;

    public static void setTrackingEnabled(boolean enabled) {
        Utils.trackingEnabled = enabled;
    }

    public static float doubleToFloat(final double a) {
        // Parses the decimal text of a, so the float is the one nearest that printed value.
        return new BigDecimal(String.valueOf(a)).floatValue();
    }

    public static double floatToDouble(final float f) {
        // Goes through the float's decimal text, so 0.1f becomes 0.1 rather than the
        // 0.10000000149011612 a plain widening cast gives.
        return new BigDecimal(String.valueOf(f)).doubleValue();
    }

    public static int checkPermission(Context context, String permission) {
        return Utils.checkSystemPermission(context, permission, false);
    }

    /**
     * Results are cached per permission under a key built from its name, and a non-forced call
     * returns a cached entry without asking the system. A check that throws stores and returns
     * PERMISSION_DENIED, and that stored value is kept until a call with isForceRefresh set.
     */
    public static int checkSystemPermission(Context context, String permission,boolean isForceRefresh) {
        int ret = PackageManager.PERMISSION_DENIED;
        final String checkLogicType = "Utils_checkSystemPermission_"+permission;
        // 非强制刷新时优先使用权限缓存
        if(!isForceRefresh && AnrCacheValueManager.getInstance().contains(checkLogicType)){
            int result = AnrCacheValueManager.getInstance().getInt(checkLogicType,-1);
            return result;
        }

        try {
            ret = ContextCompat.checkSelfPermission(context, permission);

        } catch (Exception e) {
            e.printStackTrace();
        }
        AnrCacheValueManager.getInstance().putInt(checkLogicType,ret);
        return ret;
    }

    public static boolean isShowAuthorizationDialog(Context context) {
        // Either missing permission makes this true, so both must be allowed for it to be false.
        return !isAppPermissionAllowed(context) || !isSystemPermissionAllowed(context);
    }

    public static boolean hasGpsProvider(LocationManager locationMgr) {
        if (locationMgr == null) {
            return false;
        }
        try {
            List<String> providers = locationMgr.getAllProviders();

            if (providers == null) return false;

            return providers.contains(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            LogHelper.log("hasGpsProvider Exception" + ex.getMessage());
            return false;
        }
    }

    public static boolean hasPassiveProvider(LocationManager locationMgr) {
        if (locationMgr == null) {
            return false;
        }
        // Unlike hasGpsProvider, exceptions from getAllProviders are not caught here and reach the
        // caller.
        List<String> providers = locationMgr.getAllProviders();

        if (providers == null) return false;

        return providers.contains(LocationManager.PASSIVE_PROVIDER);
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 读取location extras中是否使用NTP时间戳的标记
     */
    public static boolean isUseNtpTimestamp(Location location) {
        // A missing location or extras, or a non-boolean value under the key, reads as false.
        if (location == null || location.getExtras() == null) {
            return false;
        }
        try {
            return location.getExtras().getBoolean("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds the flag to the existing extras or to a new Bundle and stores that bundle on the
     * location with setExtras, so other extras stay; a null location is ignored.
     */
    public static void setUseNtpTimestamp(Location location, boolean useNtp) {
        if (location != null) {
            try {
                Bundle extras;
                if (location.getExtras() != null) {
                    extras = location.getExtras();
                } else {
                    extras = new Bundle();
                }
                extras.putBoolean("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP", useNtp);
                location.setExtras(extras);
            } catch (Exception e) {
            }
        }
    }

    public static long getLocationTimeMillis(Location location) {
        if (location != null) {
            // Converts the fix's elapsed-realtime nanoseconds to milliseconds, 5,000,000,000 ns
            // giving 5000 ms, on the same clock that getElapsedRealtime uses for a null location.
            return location.getElapsedRealtimeNanos() / 1000000;
        }
        return getElapsedRealtime();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static boolean isValidLocation(Location location) {
        if (location == null) {
            LogHelper.log("sys loc null!");
            return false;
        }

        boolean valid = false;

        double lon = location.getLongitude();
        double lat = location.getLatitude();

        // Exact 0,0 is rejected only when there is no accuracy; 0,0 with an accuracy counts as
        // valid.
        if (0 == lon && 0 == lat && !location.hasAccuracy()) {
            LogHelper.log("invalid loc: lon&lat 0, no acc.");

        } else if (((lon > 180) || (lat > 90)) || ((lon < -180) || (lat < -90))) {
            LogHelper.log("invalid loc lon:lat : " + lon + ":" + lat);

        } else if (Double.isNaN(lon) || Double.isNaN(lat)) {
            LogHelper.log("invalid loc lon:lat : " + lon + ":" + lat);

        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * 判断定位是否被mock了
     */
    public static boolean isMockLocation(Location location) {
        // The location must not be null, since it is used without a check.
        return location.isFromMockProvider();
    }

    public static Object getPropertyValue(Context context, String key) {
        // A null context or any Throwable from the property lookup gives null; the lookup itself
        // uses the application context.
        if (context == null) {
            return null;
        }

        try {
            return PropertyUtils.getProperty(context.getApplicationContext(), key);
        } catch (Throwable ex) {
            return null;
        }
    }

    public static boolean isBackgroundLocationNeeded(Context context) {

        // False while either permission is missing; otherwise true when the OS is API 28 or lower
        // and not a Q preview, when background location is not denied, or when the device does not
        // require that permission.
        if (isShowAuthorizationDialog(context)) {
            return false;
        }

        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !"Q".equals(Build.VERSION.CODENAME))
                || checkPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_DENIED
                || !DeviceInfoUtils.requiresBackgroundLocationPermission(context);
    }

    public static LocData getMaxConfidenceLoc(List<LocData> trajLd) {
        // The list must not be empty, since get(0) throws; ties keep the earlier entry because
        // only a strictly greater confidence replaces it.
        LocData ldMaxConfi = trajLd.get(0);
        for (LocData ld : trajLd) {
            LogHelper.logDebug("-getMaxConfiLoc- confi=" + ld.confidence);
            if (ldMaxConfi.confidence < ld.confidence) {
                ldMaxConfi = ld;
            }
        }
        return ldMaxConfi;
    }

    public static LocData getMaxConfidenceTransprobLoc(List<LocData> trajLd) {
        // Ranks by confidence times transprob: 0.9 with 0.5 scores 0.45 and loses to 0.6 with 0.8,
        // which scores 0.48; ties keep the earlier entry, and an empty list throws.
        LocData ldMaxConfiTransprob = trajLd.get(0);
        for (LocData ld : trajLd) {
            LogHelper.logDebug("-getMaxConfiTransprobLoc- confi*transprob=" + (ld.confidence * ld.transprob));
            if (ldMaxConfiTransprob.confidence * ldMaxConfiTransprob.transprob < ld.confidence * ld.transprob) {
                ldMaxConfiTransprob = ld;
            }
        }
        return ldMaxConfiTransprob;
    }

    public static int decodeValue(int value) {
        // Linear map: 0 gives -113, 20 gives -73, 31 gives -51.
        return (value * 2) - 113;
    }

    public static int getNetworkTypeCode(Context context) {
        String networkType = DeviceInfoUtils.getNetworkType(context);
        // UNKNOWN gives 0 and WIFI gives 1, in any case; every other string, null included, gives
        // 2.
        if ("UNKNOWN".equalsIgnoreCase(networkType)) {
            return 0;
        }
        if ("WIFI".equalsIgnoreCase(networkType)) {
            return 1;
        }
        return 2;
    }
}
