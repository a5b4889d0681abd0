package qd0;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

/**
 * The trace log of the map start probes: each line is the format filled with its arguments, under the caller's tag.
 */
public final class TraceLog {
    public static final Logger logger = LoggerFactory.getLogger("trace");

    private TraceLog() {
    }

    public static void log(String tag, String format, Object[] args) {
        // The tag goes in front of the format, and args fill the format.
        logger.info(tag + ": " + format, args);
    }
}
