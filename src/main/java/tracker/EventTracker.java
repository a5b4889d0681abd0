package tracker;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.Map;

/** Tracks the procedure pages' events through the app's analytics. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, ?> params) {
        // The cast only changes the static type; the same map is passed on.
        OmegaTracker.getInstance().trackEvent(eventId, (Map<String, Object>) params);
    }
}
