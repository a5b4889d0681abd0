/*
 * Counts incoming algorithm locations and the gaps between them, and reports them in 15-minute
 * batches. recordLocation updates the count and gap map on every point. The first point seen while
 * lastUploadTs is zero opens the batch window. A point at least uploadIntervalMs after
 * lastUploadTs sends the event (when fusion tracking is on) and calls resetStats. clearTimestamps
 * zeroes both timestamps so the next point restarts the window, but it leaves the count and gaps
 * for resetStats to clear.
 */
package app.monitor2;

import com.didi.flp.utils.FlpLogUtils;
import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import config.FusionConfig;
import device.DeviceInfo;
import order.OrderState;

public class LocationAlgoStats {
    public static int locationCount;
    public static long lastLocationTs;
    /**
     * 统计延迟大于等于此值的点
     */
    public static final long minDelayMs = 1500L;
    public static long lastUploadTs;
    /**
     * 上传间隔时间15分钟 1000 * 60 * 15
     */
    public static final long uploadIntervalMs = 1000 * 60 * 15L;
    public static final String eventName = "pub_loc_receive_from_algo_bt";
    /**
     * Maps the timestamp of the point before a gap to the gap length; for example, points at 10000
     * and 12000 store 10000 -> 2000.
     */
    public static HashMap<Long, Long> delayInfo = new HashMap<>();

    public static void resetStats() {
        LocationAlgoStats.locationCount = 0;
        LocationAlgoStats.delayInfo.clear();
    }

    public static void recordLocation(DidiVDRLocation location) {
        LocationAlgoStats.locationCount++;
        // On the first point lastLocationTs is 0, so this delay is meaningless; the lastLocationTs
        // > 0 check below skips it.
        long delayTs = location.ts - LocationAlgoStats.lastLocationTs;
        if ((LocationAlgoStats.lastLocationTs > 0)
                && (delayTs >= minDelayMs)) {
            LocationAlgoStats.delayInfo.put(LocationAlgoStats.lastLocationTs, delayTs);
        }
        // Updated before the interval check, so the interval is measured from this point's ts.
        LocationAlgoStats.lastLocationTs = location.ts;
        if (LocationAlgoStats.lastUploadTs != 0) {
            long intervalTime = LocationAlgoStats.lastLocationTs - LocationAlgoStats.lastUploadTs;
            if (intervalTime >= uploadIntervalMs) {
                /**
                 * 是否开启融合埋点统计
                 */
                if (FusionConfig.isFusionOmegaEnabled()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("loc_total_count", LocationAlgoStats.locationCount);
                    if (!LocationAlgoStats.delayInfo.isEmpty()) {
                        params.put("delay_info_array", LocationAlgoStats.delayInfo.toString());
                    }
                    params.put("device_model", DeviceInfo.getDeviceModel());
                    params.put("order_id", OrderState.orderId);
                    params.put("driver_state", OrderState.driverState);
                    params.put("is_back_ground", DeviceInfo.isBackground());
                    Omega.trackEvent(LocationAlgoStats.eventName, params);
                }
                // The window and counters restart whether or not the event was sent.
                LocationAlgoStats.lastUploadTs = location.ts;
                resetStats();
            }
        } else {
            FlpLogUtils.log("LocRecAlgoOmegaUtils lastOmegaUploadTime is zero,not upload" + location.ts);
            LocationAlgoStats.lastUploadTs = location.ts;
        }
    }

    public static void clearTimestamps() {
        LocationAlgoStats.lastUploadTs = 0L;
        LocationAlgoStats.lastLocationTs = 0L;
    }
}
