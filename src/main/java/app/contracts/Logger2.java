/*
 * Leveled logging contract in which verbose, debug, info, warn and error each pair an enabled
 * check with methods taking a tag and message, so callers can skip building messages for disabled
 * levels.
 */
package app.contracts;

/**
 * 日志接口
 */
public interface Logger2 {
    boolean isVerboseEnabled();
    void verbose(String tag, String message);
    boolean isDebugEnabled();
    void debug(String tag, String message);
    boolean isInfoEnabled();
    void info(String tag, String message);
    void info(String tag, String message, Throwable ex);
    boolean isWarnEnabled();
    void warn(String tag, String message);
    void warn(String tag, String message, Throwable ex);
    boolean isErrorEnabled();
    void error(String tag, String message);
    void error(String tag, String message, Throwable ex);
    /**
     * Unlike the five levels above, wtf and fatal have no enabled check and always take a
     * Throwable.
     */
    void wtf(String tag, String message, Throwable ex);
    void fatal(String tag, String message, Throwable ex);
}
