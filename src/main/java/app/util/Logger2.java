/*
 * Offers static wrappers around one logger created when the class loads. log joins the tag and
 * message with two spaces, while the other methods pass the tag separately. The two format
 * variants apply String.format first and differ only in which logger method they call.
 */
package app.util;

import logging.Logger;

public class Logger2 {
    public static final Logger logger =
            com.didi.sdk.logging.LoggerFactory
                    .getLogger("Rabbit", "Carrot_Log");

    static public void log(String TAG, String log) {
        logger.log(TAG + "  " + log);
    }

    public static void logWithTag(String TAG, String log) {
        logger.printTagged(TAG, log);
    }

    /**
     * A format string that does not match its args makes String.format throw before anything is
     * logged.
     */
    public static void logFormatted(String TAG, String format, Object... args) {
        logger.printTagged(TAG, String.format(format, args));
    }

    public static void logTaggedFormat(String TAG, String format, Object... args) {
        logger.logTagged(TAG, String.format(format, args));
    }
}
