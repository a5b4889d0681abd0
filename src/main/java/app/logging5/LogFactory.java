/*
 * Hands out loggers by delegating to the library's LoggerFactory and reports a fixed logging
 * level. The shared instance is created when InstanceHolder is first loaded, so getInstance
 * returns the same object on every call.
 */
package app.logging5;

import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.LoggerFactory;

import log.Logger;

/**
 * 日志工厂
 */
public class LogFactory {

    /**
     * 获取默认的日志工厂
     *
     * @return 日志工厂
     */
    public static LogFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取日志等级
     *
     * @return the level
     */
    public Level getLevel() {
        // Always INFO; no configuration or argument changes it.
        return Level.INFO;
    }

    /**
     * 根据appName获取日志记录器
     *
     * @return 日志记录器
     */
    public Logger getLogger(String appName) {
        return LoggerFactory.getLogger(appName);
    }

    /**
     * 根据appName和logFileName获取日志记录器
     *
     * @param logFileName 日志输出的文件名称
     * @return 日志记录器
     */
    public Logger getLogger(String appName, String logFileName) {
        return LoggerFactory.getLogger(appName, logFileName);
    }

    public static final class InstanceHolder {
        /**
         * Built once when the holder class is initialized.
         */
        public static final LogFactory INSTANCE = new LogFactory();

        public static LogFactory getInstance() {
             return INSTANCE;
         }
    }
}
