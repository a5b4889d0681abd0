package app.perftrace;

/**
 * The trace log under the name the cache and report modules use: the same "trace" logger as qd0.TraceLog.
 */
public final class TraceLog {
    private TraceLog() {
    }

    public static void debug(String tag, String msg) {
        // Tag and message are joined as "tag: msg" into one line on the shared logger.
        qd0.TraceLog.logger.debug(tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        qd0.TraceLog.logger.info(tag + ": " + msg);
    }

    public static void log(String tag, String msg) {
        // Same level as info.
        qd0.TraceLog.logger.info(tag + ": " + msg);
    }

    public static void error(String tag, String msg) {
        qd0.TraceLog.logger.error(tag + ": " + msg);
    }
}
