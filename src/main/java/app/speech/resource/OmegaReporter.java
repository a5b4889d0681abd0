/*
 * Sends analytics events through Omega.trackEvent, each built from a fresh map of named fields.
 * Resource updates go to speech_asr_update: success carries failed_reason 0 and is_updated 0, and
 * failure carries the error code and is_updated 1. Detection steps and app parameters go to
 * event_detect_info and event_detect_app_param. One shared instance is reached through getInstance
 * and is created on first use by the nested holder class.
 */
package app.speech.resource;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class OmegaReporter {
    /**
     * Set to true by the only constructor.
     */
    public final boolean enabled;

    public OmegaReporter() {
        this.enabled = true;
    }

    /**
     * Loading of this class, and so creation of INSTANCE, waits until getInstance first touches
     * it.
     */
    public static class Holder {
        public static final OmegaReporter INSTANCE = new OmegaReporter();

        public static OmegaReporter getInstance() {
            return INSTANCE;
        }
    }

    public static final OmegaReporter getInstance() {
        return Holder.getInstance();
    }


    public void reportUpdateFailed(int code, int version) {
        Map<String, Object> map = new HashMap<>();
        map.put("failed_reason", code);
        map.put("is_updated", 1);
        map.put("version", version);
        Omega.trackEvent("speech_asr_update", map);
    }

    /**
     * Sends the same event and fields as reportDetectInfo, but only while the
     * detect_asr_temp_buried_toggle toggle is on; otherwise it does nothing.
     */
    public void reportDetectInfoIfEnabled(long taskId, String step, String msg, String info) {
        if (ApolloConfig.isToggleOn(ApolloConfig.ASR_TEMP_BURIED_TOGGLE_KEY)) {
            Map<String, Object> map = new HashMap<>();
            map.put("taskid", taskId);
            map.put("step", step);
            map.put("msg", msg);
            map.put("info", info);
            Omega.trackEvent("event_detect_info", map);
        }
    }

    public void reportAppParams(String params) {
        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        Omega.trackEvent("event_detect_app_param", map);
    }

    public void reportDetectInfo(long taskId, String step, String msg, String info) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskid", taskId);
        map.put("step", step);
        map.put("msg", msg);
        map.put("info", info);
        Omega.trackEvent("event_detect_info", map);
    }

    /**
     * n is the installed resource version.
     */
    public void reportUpdateSuccess(int n) {
        Map<String, Object> map = new HashMap<>();
        map.put("failed_reason", 0);
        map.put("is_updated", 0);
        map.put("version", n);
        Omega.trackEvent("speech_asr_update", map);
    }
}
