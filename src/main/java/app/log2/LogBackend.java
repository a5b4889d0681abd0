/*
 * Logging contract with levelled methods that take a format message and arguments, plus a flush
 * and two factories for tag-specific settings and backends; logMessage is a default method that
 * just calls log.
 */
package app.log2;

public interface LogBackend {
    LogSettings getSettings();

    void logLine(String msg);

    void log(String msg);

    default void logMessage(String msg) {
        log(msg);
    }

    void trace(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(Throwable throwable, String msg, Object... args);

    void fatal(String msg, Object... args);

    void verbose(String msg, Object... args);

    void flush(String tag);

    LogSettings withTag(String tag);

    /**
     * Returns a backend bound to a tag and a stack depth.
     */
    LogBackend withLevel(String tag, int stackDepth);
}
