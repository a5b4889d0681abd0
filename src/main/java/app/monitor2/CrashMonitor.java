/*
 * Decides whether a thread-state event is sent, and sends it: recordCrashEvent returns early
 * unless isCrashMonitorEnabled passes, then tracks the thread's state with the device model and
 * wall-clock time. isCrashMonitorEnabled reads the sample rate from the upload-control toggle on
 * its first call and hands the cached rate to Sampler.
 */
package app.monitor2;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;

import device.DeviceInfo;

public class CrashMonitor {
    /**
     * Cached sample rate in thousandths; it is UNSET only until the first isCrashMonitorEnabled
     * call, and afterwards it is never re-read.
     */
    public static int sampleState = -1;
    public static final int UNSET = -1;
    public static final int DISABLED = 0;
    public static final String SAMPLE_KEY = "sample";

    /**
     * 控制上传开关，可配置采样率
     */
    public static final String uploadControlKey = "loc_crash_monitor_omega_upload_control";
    public static final String eskfWorkThreadName = "eskf_work_thread";
    public static final String flpV3WorkThreadName = "flp_v3_work_thread";
    public static final String flpInternalThreadName = "flp_internal_thread";

    public static final String crashEventName = "pub_loc_crash_monitor_bt";

    public static boolean isCrashMonitorEnabled() {
        if (UNSET == sampleState) {
            IToggle toggle = Apollo.getToggle(uploadControlKey);
            if (toggle.allow()) {
                sampleState = toggle.getExperiment().getParam(SAMPLE_KEY, DISABLED);
            } else {
                sampleState = DISABLED;
            }
        }

        if (DISABLED == sampleState || UNSET == sampleState) {
            return false;
        }

        // The rate is cached but the draw is not, so with a rate of 250 each call independently
        // passes about 25% of the time.
        return Sampler.isSampled(sampleState);
    }

    public static synchronized void recordCrashEvent(String threadName, String threadState) {
        if (!isCrashMonitorEnabled()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The thread name itself is the key, so each event carries one thread's state.
        params.put(threadName, threadState);
        params.put("device_model", DeviceInfo.getDeviceModel());
        params.put("sys_time_stamp_ms", System.currentTimeMillis());

        Omega.trackEvent(CrashMonitor.crashEventName, params);
    }
}
