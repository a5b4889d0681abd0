package logapi;

/**
 * A sink for debug log lines, found through the service registry (app.logging3.LogBridge provides it).
 */
public interface LogSink {
    /**
     * Writes one debug line under the given tag.
     */
    void d(String tag, String message);
}
