/*
 * Declares the contract for starting analytics events, tracking an event with parameters, and
 * building request objects.
 */
package app.selvitor;

import java.util.Map;

public interface PayTracker {
    SelviTorEvent startEvent(String eventName);

    void trackEvent(String eventName, Map<String, Object> params);

    SelviTorRequest createRequest(String url, String serviceParam, String method);
}
