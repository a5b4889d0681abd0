/*
 * Implements PayTracker by constructing SelviTorEvent and SelviTorRequest objects directly;
 * trackEvent starts an event, copies the given map into it and sends it.
 */
package app.selvitor;

import android.text.TextUtils;

import java.util.Map;

public class PayTrackerImpl implements PayTracker {
    public static final String trackerName = "PayOmegaTracker";

    @Override
    public SelviTorEvent startEvent(String eventName) {
        return new SelviTorEvent(eventName);
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> params) {
        // Calls with an empty or null name, or with null params, are dropped without sending
        // anything.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (null == params) {
            return;
        }
        startEvent(eventName).putAll(params).send();
    }

    @Override
    public SelviTorRequest createRequest(String url, String serviceParam, String method) {
        return new SelviTorRequest(url, serviceParam, method);
    }
}
