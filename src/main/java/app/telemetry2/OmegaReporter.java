/*
 * Sends Omega SDK events through a percent-based sampling gate. EventCodes.toCode turns each event
 * id into a rate, and the event is sent only when a random draw falls under it. The helper methods
 * build specific events and route them through the same gate, including a VDR init result that can
 * carry sensor type lists split into common and private sets.
 */
package app.telemetry2;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import vdr.location.EventCodes;
import vdr.location.SensorLister;

/**
 * omega统计上报辅助类。
 *
 */
public class OmegaReporter {

    public static final Random random = new Random();

    /**
     * 取样统计上报。
     *
     * @param event omega事件
     */
    public static void trackEvent(Event event) {
        if (event == null) {
            return;
        }
        // The rate is cast to int before sampling, so any fractional part is dropped.
        int code = (int) EventCodes.toCode(event.getEventId());
        if (shouldSamplePercent(code)) {
            Omega.trackEvent(event);
        }
    }

    public static void trackSampled(String eventId, Map attrs) {
        int code = (int) EventCodes.toCode(eventId);
        if (shouldSamplePercent(code)) {
            // A null map selects the overload that sends the id without attributes.
            if (attrs == null) {
                Omega.trackEvent(eventId);
            } else {
                Omega.trackEvent(eventId, attrs);
            }
        }
    }

    /**
     * 百分比采样。
     *
     * @param code omega code
     * @return 是否上报
     */
    public static boolean shouldSamplePercent(int code) {
        // A rate of 100 or more always sends, and a rate of 0 or below never does. Otherwise
        // nextInt(100) yields 0 to 99, so a rate of 30 passes draws 0 to 29, about 30 percent of
        // calls.
        if (code >= 100) {
            return true;
        }
        if (code <= 0) {
            return false;
        }

        return random.nextInt(100) < code;
    }

    /**
     * 千分比采样。
     *
     * @param code omega code
     */
    public static boolean shouldSamplePerMille(int code) {
        // Same scheme on a 1000 scale: a rate of 5 passes only draws 0 to 4 of nextInt(1000),
        // about 0.5 percent.
        if (code >= 1000) {
            return true;
        }
        if (code <= 0) {
            return false;
        }
        return random.nextInt(1000) < code;
    }

    // ---------------- 下面是各类统计上报的帮助类 ---------------- //

    /**
     * 上报 VDR 初始化结果
     *
     * @param context 非必须，用于收集传感器信息
     * @param result  初始化结果，如遇各种错误上报的具体结果
     * @param msg     错误原因信息
     * @param e       异常信息，可以是 null
     */
    public static void reportVdrInitResult(Context context, int result, String msg, Throwable e) {
        Event event = new Event("vdrsdk_init_result");
        event.putAttr("result", result);
        if (!TextUtils.isEmpty(msg)) {
            event.putAttr("msg", msg);
        }
        if (e != null) {
            event.putAttr("e", e.getMessage());
        }
        // Without a context, both sensor attributes are left out. With one, a single sensor map
        // feeds both formatted strings.
        if (context != null) {
            Map<Integer, String> sensors = SensorLister.getSensorNames(context);
            event.putAttr("sensor_common", formatCommonSensors(sensors));
            event.putAttr("sensor_private", formatPrivateSensors(sensors));
        }
        // Sampled under the vdrsdk_init_result id, so a rate below 100 drops some results.
        trackEvent(event);
    }

    /**
     * 上报 GPS 方向角跳变超过阈值次数
     *
     * @param attrs 统计上报属性
     */
    public static void reportGpsBearingChange(Map<String, String> attrs) {
        trackSampled("vdr_change_gps_bearing", attrs);
    }

    public static void reportInvalidLocation(HashMap<String, String> attr) {
        trackSampled("vdrsdk_filter_invalid_loc", attr);
    }

    public static void reportTcnModelFileError(Map<String, Integer> attr) {
        trackSampled("get_tcn_model_file_err", attr);
    }

    public static String formatCommonSensors(Map<Integer, String> sensors) {
        StringBuilder sb = new StringBuilder();
        if (sensors != null && sensors.size() > 0) {
            for (Map.Entry<Integer, String> entry : sensors.entrySet()) {
                int code = entry.getKey();
                // Types below 65536 count as common and are written as the number only, so keys 1
                // and 65537 yield "1;". Null or empty input gives an empty string, and the order
                // follows the map's iteration order.
                if (code < 65536) {
                    sb.append(code).append(";");
                }
            }
        }
        return sb.toString();
    }

    public static String formatPrivateSensors(Map<Integer, String> sensors) {
        StringBuilder sb = new StringBuilder();
        if (sensors != null && sensors.size() > 0) {
            for (Map.Entry<Integer, String> entry : sensors.entrySet()) {
                int code = entry.getKey();
                String name = entry.getValue();
                // The complement of the common filter, written as code and name: key 65537 named x
                // gives "65537,x;".
                if (code >= 65536) {
                    sb.append(code).append(",").append(name).append(";");
                }
            }
        }
        return sb.toString();
    }
}
