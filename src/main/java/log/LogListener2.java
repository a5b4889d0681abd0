package log;

/**
 * Log callback carrying a severity from 1 (low) to 3 (high).
 */
public interface LogListener2 {
    /**
     * 日志等级：低
     */
    int LEVEL_LOW = 1;

    /**
     * 日志等级：中
     */
    int LEVEL_MID = 2;

    /**
     * 日志等级：高
     */
    int LEVEL_HIGH = 3;

    /**
     * 日志回调
     *
     * @param logLevel 日志等级：{@link #LEVEL_LOW}、{@link #LEVEL_MID} 或 {@link #LEVEL_HIGH}
     * @param logStr   日志内容
     */
    void onLog(int logLevel, String logStr);
}
