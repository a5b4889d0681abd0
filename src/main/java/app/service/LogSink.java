package app.service;

/**
 * Log sink interface.
 * 日志接口。
 */
public interface LogSink {
    /**
     * Returns the log content as a single string.
     */
    String log();
}
