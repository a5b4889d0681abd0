// Stand-in for the cross-platform track SDK's event: sends its indicator and params to the analytics tracker.
package track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

import trackevent.TrackEventBuilder;

public class TrackEvent {
    private final TrackEventBuilder builder;

    public TrackEvent(TrackEventBuilder builder) {
        this.builder = builder;
    }

    public void send(EngineItem.CommonIndicator indicator, Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("type", builder.type);
        all.put("version", builder.version);
        all.put("module", builder.moduleName);
        all.put("module_version", builder.moduleVersion);
        all.put("resource", builder.resource);
        OmegaTracker.getInstance().trackEvent(indicator.name(), all);
    }

    public void sendResult(EngineItem.CommonIndicator indicator, boolean success, String msg, int code, Map<String, Object> params) {
        Map<String, Object> all = new HashMap<>(params);
        all.put("success", success ? 1 : 0);
        all.put("error_msg", msg);
        all.put("error_code", code);
        send(indicator, all);
    }
}
