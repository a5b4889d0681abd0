package flp.sdk.config;

/**
 * Logging sink with debug, development and error levels.
 */
public interface FlpLogger {
    /**
     * 调试日志
     * @param message
     */
    void debug(String message);
    /**
     * 开发日志
     * @param message
     */
    void log(String message);
    /**
     * 出错日志
     * @param message
     */
    void error(String message);
}
