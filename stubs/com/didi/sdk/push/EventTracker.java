// Stand-in for the push transport SDK's event tracker: hands events to the app's tracker.
package com.didi.sdk.push;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, ?> params) {
        OmegaTracker.getInstance().trackEvent(event, new java.util.HashMap<String, Object>(params));
    }
}
