/*
 * Builds parameter maps for speech events and sends them with Omega.trackEvent. One shared
 * instance is reached through getInstance and created when the holder class is first loaded. Only
 * the recognize report is gated, by the ASR Omega pid list in ApolloConfig; the other two send on
 * every call.
 */
package app.speech.support;

import com.didichuxing.omega.sdk.Omega;
import com.xiaoju.didispeech.upload.SceneCommand;

import java.util.HashMap;
import java.util.Map;

public class StatisticsReporter {

    public static final String RECOGNIZE_STATS_EVENT = "tech_bach_recognize_sdk_statistics";

    public static class SingletonHolder2 {
        public static final StatisticsReporter INSTANCE = new StatisticsReporter();

        public static StatisticsReporter getInstance() {
            return INSTANCE;
        }
    }

    public static final StatisticsReporter getInstance() {
        return SingletonHolder2.getInstance();
    }

    public void reportRecognizeStatistics(String pid, String sid, String fid,
                                          int vadStatus, int sdkStatus, int asrStatus, String orderId) {
        // Pids not in the toggle's pidList return before any map is built, so nothing is sent.
        if (! (ApolloConfig.isAsrOmegaPidForStats(pid))) {
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("file_id", fid);
        params.put("sid", sid);
        params.put("vad_status", vadStatus);
        params.put("sdk_status", sdkStatus);
        params.put("asr_status", asrStatus);
        params.put("order_id", orderId);
        Omega.trackEvent(RECOGNIZE_STATS_EVENT, params);
    }

    /**
     * sc must be non-null because its fields are read into the map; pid goes under "fid", vad
     * under "result" and disNet under "type", and the second "error_code" put stores the same asr
     * value again.
     */
    public void reportEndRecording(int asr, int vad, String pid, long time, int disNet, String order, String pName, SceneCommand sc) {
        Map<String,Object> map=new HashMap<>();
        map.put("scene_id", sc.mId);
        map.put("error_code", asr);
        map.put("command", sc.mCommand);
        map.put("result", vad);
        map.put("fid", pid);
        map.put("duration", time);
        map.put("type", disNet);
        map.put("sdkversion", "0.1.24.20");
        map.put("error_code", asr);
        map.put("order_id", order);
        map.put("xtype", pName);
        Omega.trackEvent("wk_end_recording", map);
    }

    public void reportWakeUpDuration(String pid,long time){
        Map<String, Object> data = new HashMap<>();

        data.put("pid", pid);
        data.put("wake_up_duration", time);
        data.put("sdkversion", "0.1.24.20");

        Omega.trackEvent("tech_aispeech_wake_up_duration", data);
    }

}
