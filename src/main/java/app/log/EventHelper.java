/*
 * Builds analytics events with a chained attribute map and sends them through the tracking SDK,
 * and gives random sampling checks for recording at a set rate.
 */
package app.log;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EventHelper {
    public static final Random random = new Random();

    public static EventBuilder newEvent(String eventId) {
        return new EventBuilder(eventId);
    }

    public static class EventBuilder {
        public final String eventName;
        public final Map<String, Object> attrs;

        public EventBuilder(String eventName) {
            this.attrs = new HashMap<>();
            this.eventName = eventName;

        }

        /**
         * Returns the builder so calls chain, and a repeated key replaces the earlier value.
         */
        public EventBuilder put(String key, Object value) {
            attrs.put(key, value);
            return this;
        }

        public Map<String, Object> getAttrs() {
            return attrs;
        }

        /**
         * Each call builds and sends a new event from the current map, so one builder can be
         * tracked more than once.
         */
        public void track() {
            Event event = new Event(eventName);
            event.putNetType();
            event.putAllAttrs(attrs);
            Omega.trackEvent(event);
        }

        public EventBuilder putAll(Map<String, Object> attrs) {
            this.attrs.putAll(attrs);
            return this;
        }
    }

    /**
     * Values of 1000 or more always pass and values of 0 or less never do. Otherwise nextInt(1000)
     * yields 0..999, so 25 passes with chance 25/1000.
     */
    public static boolean rollPermille(int permille) {
        if (permille >= 1000) {
            return true;
        } else if (permille <= 0) {
            return false;
        }
        return random.nextInt(1000) < permille;
    }

    /**
     * Same rule as rollPermille on a 0..99 scale, e.g. 30 passes when the draw is 0..29.
     */
    public static boolean rollPercent(int percent) {
        if (percent >= 100) {
            return true;
        } else if (percent <= 0) {
            return false;
        }
        return random.nextInt(100) < percent;
    }
}
