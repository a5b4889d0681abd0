/*
 * Wraps a logger named "locbusiness" that a static initializer obtains once; any Throwable during
 * lookup leaves it null, and the debug, info, warn and error methods then silently do nothing.
 */
package app.location;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

public class LocationLogger {

    public static Logger logger;
    static {
        try {
            logger = LoggerFactory.getLogger("locbusiness");
        } catch (Throwable e) {
            // 日志组件不可用时不输出日志
        }
    }

    public static void logTrace(String msg, Object... extras) {

    }

    public static void logDebug(String msg, Object... extras) {
        // This null check is what turns logging into a no-op when the factory lookup failed.
        if (logger != null) {
            logger.debug(msg, extras);
        }
    }

    public static void logInfo(String msg, Object... extras) {
        if (logger != null) {
            logger.info(msg, extras);
        }
    }

    public static void logWarn(String msg, Object... extras) {
        if (logger != null) {
            logger.warn(msg, extras);
        }
    }

    public static void logError(String msg, Object... extras) {
        if (logger != null) {
            logger.error(msg, extras);
        }
    }
}
