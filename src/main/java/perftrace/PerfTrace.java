package perftrace;

/**
 * The trace log under the name the report module uses: the format filled with its arguments, in the
 * same "trace" logger as qd0.TraceLog.
 */
public final class PerfTrace {
    private PerfTrace() {
    }

    /**
     * The varargs reach qd0.TraceLog as one array.
     */
    public static void log(String tag, String format, Object... args) {
        qd0.TraceLog.log(tag, format, args);
    }
}
