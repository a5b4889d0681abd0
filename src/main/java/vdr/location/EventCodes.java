package vdr.location;

import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.Apollo;

/**
 * Sample rates of the location SDK's events: each event's toggle gives its rate in percent
 * (param "sample", all when unset); an event whose toggle is off is not sent.
 */
public final class EventCodes {
    private EventCodes() {
    }

    public static Number toCode(String eventId) {
        IToggle toggle = Apollo.getToggle(eventId);
        return toggle.allow() ? toggle.getExperiment().getParam(LocationConfigKeys.SAMPLE_KEY, 100) : 0;
    }

    /** Whether the location SDK's unsampled statistics are sent. */
    public static boolean isEnabled() {
        return LocationConfigKeys.sampleEnabled;
    }
}
