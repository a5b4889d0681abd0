/*
 * Writes level-filtered messages to a named logger sink, using levels numbered like Android's log
 * priorities. The threshold starts at info and, when a remote toggle allows it, is replaced at
 * class load by the toggle's level parameter. Each message is prefixed with a level letter and the
 * bracketed tag.
 */
package app.log;

import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import logging.LogSink;

public class MapRouterLog {
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;

    /**
     * Messages below this level are dropped, so debug output appears only when the toggle sets it
     * to 3 or lower.
     */
    public static int minLevel = LEVEL_INFO;

    public static volatile boolean enabled;
    public static final String LOG_LEVEL_KEY = "maprouterv2_bamai_log_level";

    public static LogSink logger = LoggerFactory.getLogger("logback", "maprouter2");

    static {
        // Runs once when the class is first used, before any log call, so the remote level applies
        // to every message.
        IToggle toggle = Apollo.getToggle(LOG_LEVEL_KEY);
        if (toggle.allow()) {
            minLevel = toggle.getExperiment().getParam("level", LEVEL_INFO);
        }
    }

    public static void setEnabled(boolean enabled) {
        MapRouterLog.enabled = enabled;
    }

    public static void d(String tag, String message) {
        log(LEVEL_DEBUG, tag, message);
    }

    public static void info(String tag, String message) {
        log(LEVEL_INFO, tag, message);
    }

    /**
     * Alias of info.
     */
    public static void i(String tag, String message) {
        info(tag, message);
    }


    public static void warn(String tag, String message) {
        log(LEVEL_WARN, tag, message);
    }

    public static void e(String tag, String message) {
        log(LEVEL_ERROR, tag, message);
    }

    /**
     * An unknown level falls to default and is discarded. A known level prints only when it is at
     * least minLevel, e.g. with minLevel 5 only warn and error pass, and info("Nav","start")
     * writes "I/[Nav] : start".
     */
    public static void log(int level, String tag, String message) {
        switch (level) {
            case LEVEL_DEBUG:
                if (level >= minLevel) {
                    logger.debug("D/[" + tag + "] : " + message);
                }
                break;
            case LEVEL_INFO:
                if (level >= minLevel) {
                    logger.info("I/[" + tag + "] : " + message);
                }
                break;
            case LEVEL_WARN:
                if (level >= minLevel) {
                    logger.warn("W/[" + tag + "] : " + message);
                }
                break;
            case LEVEL_ERROR:
                if (level >= minLevel) {
                    logger.error("E/[" + tag + "] : " + message);
                }
                break;
            default:
                break;
        }
    }

    public static void eWithThrowable(String tag, Throwable throwable) {
        CharArrayWriter charArrayWriter = new CharArrayWriter();
        // The message comes first, then the printStackTrace output, all sent as one error entry.
        charArrayWriter.append(throwable.getMessage());
        PrintWriter wrt = new PrintWriter(charArrayWriter);
        throwable.printStackTrace(wrt);
        wrt.close();
        MapRouterLog.log(LEVEL_ERROR, tag, charArrayWriter.toString());
    }


}
