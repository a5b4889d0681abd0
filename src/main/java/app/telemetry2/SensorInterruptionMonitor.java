/*
 * Compares counted accelerometer and gyroscope callbacks against the count expected at
 * sampleRateHz, and reports both through the Omega SDK with device and order context. All state is
 * static and shared. A period opens when checkInterruption sees a zero start time, and the
 * callbacks increment the counters. Each report clears the counters and then either restarts the
 * period or, in finishPeriod, closes it.
 */
package app.telemetry2;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceInfo;

import vdr.location.EventCodes;
import order.OrderState;

/**
 * 检测是否存在传感器中断
 *
 */
public class SensorInterruptionMonitor {
    public static final String REGISTER_FAILED_EVENT = "pub_sensor_register_failed_bt";
    public static final String INTERRUPTION_EVENT = "pub_sensor_interruption_bt";
    public static final long INTERRUPTION_THRESHOLD_MS = 15 * 60 * 1000; // 15分钟（毫秒）

    /**
     * Zero means no period is open. checkInterruption opens one, and finishPeriod closes it only
     * after reporting.
     */
    public static long interruptionStartTime = 0;
    public static int accCount = 0;
    public static int gyroCount = 0;

    // 预期的传感器频率（默认频率）
    public static long sampleRateHz = 100;
    /**
     * 90000 equals 100 Hz over the 15-minute threshold: 100 × 900000 ms / 1000.
     */
    public static int expectedAccCount = 90000;
    public static int expectedGyroCount = 90000;

    /**
     * 加速度计事件回调，用于计数。
     */
    public static void onAccelerometer() {
        accCount++;
    }

    /**
     * 陀螺仪事件回调，用于计数。
     */
    public static void onGyroscope() {
        gyroCount++;
    }

    /**
     * 按实际经过时间计算预期次数并上报，然后结束当前周期。
     */
    public static void finishPeriod() {
        if (interruptionStartTime != 0) {
            // Uses the wall clock rather than a caller-supplied time. At 100 Hz, 600000 ms elapsed
            // gives 60000 expected.
            long expectedCount = sampleRateHz * (System.currentTimeMillis() - interruptionStartTime) / 1000L;
            // Under 10 ms elapsed at 100 Hz gives an expected count of 0. In that case nothing is
            // sent, and the period and counters stay unchanged, which avoids an infinite ratio.
            if (expectedCount > 0L) {
                float accRatio = (float) accCount / expectedCount;
                float gyroRatio = (float) gyroCount / expectedCount;

                HashMap<String, Object> attrs = new HashMap<>();
                attrs.put("android_acc_real_expect", accCount + "," + expectedCount);
                attrs.put("android_gyro_real_expect", gyroCount + "," + expectedCount);
                attrs.put("android_acc_real_ratio_expect", String.valueOf(accRatio));
                attrs.put("android_gyro_real_ratio_expect", String.valueOf(gyroRatio));
                attrs.put("device_model", DeviceInfo.getModel());
                attrs.put("order_id", OrderState.orderId);
                attrs.put("driver_state", OrderState.driverState);
                attrs.put("is_back_ground", DeviceInfo.isInBackground());

                Omega.trackEvent(INTERRUPTION_EVENT, attrs);

                // Unlike checkInterruption, this leaves the period closed, so the next
                // checkInterruption call opens a new one.
                interruptionStartTime = 0;
                resetCounters();
            }
        }
    }

    /**
     * 重置采集计数为 0（在开始新的计数前调用）。
     */
    public static void resetCounters() {
        accCount = 0;
        gyroCount = 0;
    }

    /**
     * 检查传感器是否中断。首次调用会初始化开始时间为当前时间。
     * @param nowMillis 当前的时间戳（毫秒）
     */
    public static void checkInterruption(long nowMillis) {
        if (interruptionStartTime == 0) {
            interruptionStartTime = nowMillis;
            return;
        }
        // Reports only after 15 minutes, against the count expected for the time actually elapsed.
        if (nowMillis - interruptionStartTime < INTERRUPTION_THRESHOLD_MS) {
            return;
        }

        int currentAcc = accCount;
        int currentGyro = gyroCount;
        // Example: 100 Hz over 1000000 ms elapsed gives 100000 expected, and 50000 accelerometer
        // events give a ratio of 0.5.
        long expectedCount = sampleRateHz * (nowMillis - interruptionStartTime) / 1000L;

        float accRatio = (float) currentAcc / expectedCount;
        float gyroRatio = (float) currentGyro / expectedCount;

        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put("android_acc_real_expect", currentAcc + "," + expectedCount);
        attrs.put("android_gyro_real_expect", currentGyro + "," + expectedCount);
        attrs.put("android_acc_real_ratio_expect", String.valueOf(accRatio));
        attrs.put("android_gyro_real_ratio_expect", String.valueOf(gyroRatio));
        attrs.put("device_model", DeviceInfo.getModel());
        attrs.put("order_id", OrderState.orderId);
        attrs.put("driver_state", OrderState.driverState);
        attrs.put("is_back_ground", DeviceInfo.isInBackground());

        Omega.trackEvent(INTERRUPTION_EVENT, attrs);

        // 重置周期开始时间并清零计数
        interruptionStartTime = nowMillis;
        resetCounters();
    }

    public static void trackIfEnabled(String eventId, HashMap<String, Object> attrs) {
        // Sends only when EventCodes.isEnabled returns true, with no sampling applied.
        if (EventCodes.isEnabled()) {
            Omega.trackEvent(eventId, attrs);
        }
    }
}
