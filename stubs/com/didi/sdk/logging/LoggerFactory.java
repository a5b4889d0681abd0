// Stand-in for the logging SDK's logger factory: one logcat logger per name, no log files.
package com.didi.sdk.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

public final class LoggerFactory {

    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return obtain(String.valueOf(name));
    }

    /**
     * A logger of the named module that would write to the given log file; logcat has no files,
     * so the file name becomes the logcat tag, which keeps the modules sharing one name apart.
     */
    public static Logger getLogger(String name, String fileName) {
        return obtain(fileName == null || fileName.isEmpty() ? String.valueOf(name) : fileName);
    }

    private static Logger obtain(String tag) {
        Logger logger = LOGGERS.get(tag);
        if (logger == null) {
            logger = new Logger(tag);
            Logger previous = LOGGERS.putIfAbsent(tag, logger);
            if (previous != null) {
                logger = previous;
            }
        }
        return logger;
    }
}
