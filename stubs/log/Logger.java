// Stand-in for the logging SDK's logger type under its flattened name log.Logger; the logger
// LoggerFactory hands out (logging.Logger) implements it.
package log;

public interface Logger {

    void trace(String msg, Object... args);

    void verbose(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    /** Writes one info line to logcat under the tag. */
    static void log(String tag, String msg) {
        logging.Logger.log(tag, msg, true);
    }
}
