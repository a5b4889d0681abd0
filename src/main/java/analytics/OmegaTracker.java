/*
 * Forwards analytics events to the SDK's tracker singleton. The single key/value overload wraps
 * its pair in a new map and delegates to the map overload.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class OmegaTracker {
    public static final String PLATFORM = "android";

    public static void trackEvent(String event, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        trackEvent(event, params);
    }

    public static void trackEvent(String event, Map<String, Object> params) {
        com.didi.sdk.business.api.OmegaTracker.getInstance().trackEvent(event, params);
    }
}
