/*
 * Implements Logger2 by writing every call to one static logger named "track", picking the level
 * per method: jolt messages go to trace, distraction messages to warn, errors to error, and debug,
 * info and tracked events to their matching levels.
 */
package app.logging2;

import log.Logger;

public class TrackLogger implements Logger2 {

    public static Logger tracker = com.didi.sdk.logging.LoggerFactory.getLogger("track", "track");

    @Override
    public void debug(String category) {
        tracker.debug(category);
    }

    @Override
    public void trackEvent(String category, String label, String key) {
        // Parts are joined with "&&", e.g. ("a", "b", "c") logs "a&&b&&c"; a null part is written
        // as "null".
        tracker.info(category + "&&" + label + "&&" + key);
    }

    @Override
    public void logJolt(String category) {
        tracker.trace(category);
    }

    @Override
    public void logDistraction(String category) {
        tracker.warn(category);
    }

    @Override
    public void error(String category) {
        tracker.error(category);
    }

    @Override
    public void info(String category) {
        tracker.info(category);
    }
}
