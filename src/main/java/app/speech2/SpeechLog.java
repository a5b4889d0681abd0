/*
 * Routes speech-module log messages to a logback-backed Logger. Each level method checks the
 * shared logLevel threshold, or whether Android logging is enabled for the current tag at DEBUG.
 * It then writes the message with tag, a pipe, the location and a tab in front. Level and tag are
 * static mutable fields shared by all callers.
 */
package app.speech2;

import android.util.Log;

import log.Logger;

public class SpeechLog {
    public static final String defaultTag = "speech";
    /**
     * Higher values let fewer levels through: info needs at most 3, debug 4, verbose 5, trace 6.
     */
    public static int logLevel = SpeechConfig.logLevel;
    public static Logger sLogger = com.didi.sdk.logging.LoggerFactory.getLogger("logback", "speech");
    public static String tag = "speech";

    public static void setTag(String t) {
        tag = t;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void trace(String msg) {
        // Level 3 is Log.DEBUG, so DEBUG logging enabled for tag overrides the threshold; with
        // logLevel 5, trace passes but debug and info need that override.
        if (logLevel <= 6 || Log.isLoggable(tag, 3)) {
            writeTrace(tag + "|" + getLocation(), msg);
        }
    }

    public static void debug(String msg) {
        if (logLevel <= 4 || Log.isLoggable(tag, 3)) {
            writeDebug(tag + "|" + getLocation(), msg);
        }
    }

    public static void info(String msg) {
        if (logLevel <= 3 || Log.isLoggable(tag, 3)) {
            writeInfo(tag + "|" + getLocation(), msg);
        }
    }

    public static void verbose(String msg) {
        if (logLevel <= 5 || Log.isLoggable(tag, 3)) {
            writeVerbose(tag + "|" + getLocation(), msg);
        }
    }

    // Caller location is not resolved; always empty.
    public static String getLocation() {
        return "";
    }

    public static void writeTrace(String location, String msg) {
        Logger logger = sLogger;
        // With the empty location the output reads "speech|", a tab, then the message.
        logger.trace(location + "\t" + msg);
    }

    public static void writeDebug(String location, String msg) {
        Logger logger = sLogger;
        logger.debug(location + "\t" + msg);
    }

    public static void writeVerbose(String location, String msg) {
        Logger logger = sLogger;
        logger.verbose(location + "\t" + msg);
    }

    public static void writeInfo(String location, String msg) {
        Logger logger = sLogger;
        logger.info(location + "\t" + msg);
    }
}
