/*
 * Reports GPS telemetry to Omega: changes in provider status, and gaps between consecutive GPS
 * fixes longer than a configured threshold. All state lives in static fields shared by every
 * caller. lastGpsTime holds the previous fix time, and interruptionThreshold gates the reporting.
 * When interruptionPeriods is set, recordStateSnapshot adds timestamped state strings to it, and
 * these are attached to the next interruption event. checkGpsInterruption should see every
 * location, because it advances lastGpsTime in every mode. setContext supplies the context used to
 * read the loc switch level.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.Utils;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.cache.BoundedSizeMapCache;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceInfo;

import eskf.EskfInfo;

import memory.MemoryInfoProvider;

/**
 * Description: 上传GPS中断次数和GPS中断间隔数组
 */
public class GpsInterruptionOmegaUtils {

    /**
     * Event names passed to Omega.trackEvent, one for provider status reports and one for
     * interruption reports.
     */
    public static final String PROVIDER_STATUS_EVENT = "pub_gps_provider_status_bt";
    public static final String GPS_INTERRUPTION_EVENT = "pub_gps_interruption_bt";
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 2;


    //已用内存(MB)
    public static double usedVmSize = -1;
    //gps中断阈值
    public static double interruptionThreshold = -1;

    /**
     * The snapshot fields from here down hold the values last captured by recordStateSnapshot, and
     * their initial -1 or -2 mean nothing has been captured yet.
     */
    public static float fixLocGpsSignalLevel = -1;
    public static final int DEFAULT_ZERO =0;

    public static Context appContext;
    /**
     * When null, recordStateSnapshot does nothing and interruption events carry no period history;
     * keys are System.currentTimeMillis at capture time.
     */
    public static BoundedSizeMapCache<Long, String> interruptionPeriods;

    public static boolean eskfVersion;
    public static double cachedMetric = -1;
    /**
     * Fix time in ms from Location.getTime of the previous location; it stays 0 until the first
     * fix, which suppresses reporting.
     */
    public static long lastGpsTime;
    // 前后台标志
    public static boolean isBackGround;
    public static String orderId = "";
    public static int driverState = -1;
    public static int locSwitchLevel = -2;
    public static int tunnelState = -2;
    public static String debugInfo = "";
    public static final int UNKNOWN_INT = -1;
    public static float gpsSignalLevel = -1;
    public static int totalSatelliteNum = -1;

    public static int fixLocSatelliteNum=-1;

    public static String gpsProviderString = "";
    public static String gpsProviderStatus = "";

    /**
     * Converts bytes to MB and rounds to two decimals, e.g. 1234567 bytes is 1.17737 MB, which
     * times 100 rounds to 118 and gives 1.18.
     */
    public static double getUsedVmSize() {
        double buffSize = MemoryInfoProvider.getUsedMemoryBytes() / (1024d * 1024d);
        // 保留两位小数
        return Math.round(buffSize * 100.0) / 100.0;
    }

    /**
     * Sends only when ApolloProxy.isEnabled() is true; the passed strings go into the event but
     * are not stored in gpsProviderString or gpsProviderStatus.
     */
    public static void reportGpsProviderStatus(String providerString, String providerStatus){
        if (ApolloProxy.isEnabled()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("gps_provider_string", providerString);
            map.put("gps_provider_status", providerStatus);
            map.put("device_model", DeviceInfo.getDeviceModel());
            map.put("is_eskf_version", EskfInfo.isEskfVersion());
            map.put("order_id", FLPManager.orderId);
            map.put("driver_state", FLPManager.driverState);
            map.put("is_back_ground", DeviceInfo.isBackground());
            map.put("build_version_sdk_int", Build.VERSION.SDK_INT);
            Omega.trackEvent(PROVIDER_STATUS_EVENT, map);
        }
    }

    /**
     * A null context is ignored, so an earlier context stays in place.
     */
    public static void setContext(Context context) {
        if (context == null) {
            return;
        }
        GpsInterruptionOmegaUtils.appContext = context;
    }

    /**
     * Checks for a gap only in high-frequency interval mode and when the tunnel state is not 2.
     * The gap is the new fix time minus the previous one, compared with interruptionThreshold
     * times 1000, so the threshold is in seconds. For example, with threshold 5, a previous fix at
     * 10000 ms and a new one at 16500 ms, the gap of 6500 exceeds 5000 and is reported.
     */
    public static void checkGpsInterruption(Location location) {
        //高频定位有效 / 没进隧道
        if (GpsManager.getInstance().getIntervalMode() == DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY.getValue() && FLPManager.getTunnelInfo().getState() != 2) {

            // A null location returns before lastGpsTime changes, so the next gap is measured from
            // the last non-null fix.
            if (location == null) {
                return;
            }

            long currentTime = location.getTime();
            long interruptionTime = currentTime - lastGpsTime;
            // Skips reporting until a previous fix exists and the threshold has been set above its
            // default of -1.
            if (lastGpsTime > 0 && interruptionThreshold > 0) {
                if (interruptionTime > interruptionThreshold * 1000 && ApolloProxy.isEnabled()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gps_provider_status", GpsInterruptionOmegaUtils.gpsProviderStatus);
                    map.put("gps_provider_string", GpsInterruptionOmegaUtils.gpsProviderString);
                    // The field is read once into a local, so the null check and toString use the
                    // same reference.
                    BoundedSizeMapCache<Long, String> interruptionPeriods = GpsInterruptionOmegaUtils.interruptionPeriods;
                    if (interruptionPeriods != null) {
                        map.put("gps_status_interruption_period", interruptionPeriods.toString());
                    }
                    map.put("gps_interruption_time", interruptionTime);
                    map.put("last_gps_time", lastGpsTime);
                    map.put("is_eskf_version", EskfInfo.isEskfVersion());
                    map.put("build_version_sdk_int", Build.VERSION.SDK_INT);
                    map.put("device_model", DeviceInfo.getDeviceModel());
                    map.put("is_back_ground", DeviceInfo.isBackground());
                    map.put("driver_state", FLPManager.driverState);
                    map.put("order_id", FLPManager.orderId);
                    map.put("used_vm_size", getUsedVmSize());
                    map.put("loc_switch_level", Utils.getLocSwitchLevel(appContext));
                    map.put("is_tunnel", FLPManager.getTunnelInfo().getState());
                    map.put("fix_loc_satellite_num", GpsManager.getInstance().getFixLocSatelliteNum());
                    map.put("gps_signal_level", GpsManager.getInstance().getGpsSignalLevel());
                    map.put("total_satellite_num", GpsManager.getInstance().getTotalSatelliteNum());
                    map.put("fix_loc_gps_signal_level",GpsManager.getInstance().getFixLocGpsSignalLevel());
                    Omega.trackEvent(GPS_INTERRUPTION_EVENT, map);
                }
            }

            // Updated after the report, so the gap is always computed against the previous fix.
            lastGpsTime = location.getTime();
        } else if (location != null) {
            // Outside high-frequency mode or in tunnel state 2, the time still advances, so a
            // later gap does not span those periods.
            lastGpsTime = location.getTime();
        }
    }

    /**
     * Does nothing unless interruptionPeriods exists. Otherwise it copies the current device,
     * order, switch, tunnel and satellite state into the static fields, and stores them as one
     * string keyed by wall-clock time.
     */
    public static void recordStateSnapshot() {

        if (interruptionPeriods != null) {
            isBackGround = DeviceInfo.isBackground();
            usedVmSize = GpsInterruptionOmegaUtils.getUsedVmSize();
            eskfVersion = EskfInfo.isEskfVersion();

            orderId = FLPManager.orderId;
            driverState = FLPManager.driverState;

            if (appContext != null) {
                locSwitchLevel = Utils.getLocSwitchLevel(appContext);
            } else {
                // -2 marks a missing context and matches the field's initial value.
                locSwitchLevel = -2;
            }
            tunnelState = FLPManager.getTunnelInfo().getState();

            fixLocSatelliteNum = GpsManager.getInstance().getFixLocSatelliteNum();
            totalSatelliteNum = GpsManager.getInstance().getTotalSatelliteNum();
            gpsSignalLevel = GpsManager.getInstance().getGpsSignalLevel();
            fixLocGpsSignalLevel = GpsManager.getInstance().getFixLocGpsSignalLevel();

            // The keys match the attribute names used in the interruption event, so snapshots can
            // be compared with the report.
            debugInfo = "gps_provider_status:" + GpsInterruptionOmegaUtils.gpsProviderStatus +
                    ",gps_provider_string:" + GpsInterruptionOmegaUtils.gpsProviderString +
                    ",is_back_ground:" + isBackGround +
                    ",used_vm_size:" + usedVmSize +
                    ",is_eskf_version:" + eskfVersion +
                    ",order_id:" + orderId +
                    ",driver_state:" + driverState +
                    ",loc_switch_level:" + locSwitchLevel +
                    ",is_tunnel:" + tunnelState +
                    ",fix_loc_satellite_num:" + fixLocSatelliteNum +
                    ",gps_signal_level:" + gpsSignalLevel +
                    ",total_satellite_num:" + totalSatelliteNum +
                    ",fix_loc_gps_signal_level:" + fixLocGpsSignalLevel;
            interruptionPeriods.put(System.currentTimeMillis(), debugInfo);
        }
    }
}
