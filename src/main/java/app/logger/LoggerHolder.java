/*
 * Shares one SyncLogger; setLogger swaps its delegate, so previously returned loggers switch too.
 */
package app.logger;

public class LoggerHolder {
    public static SyncLogger syncLogger = new SyncLogger();

    public static Logger2 getLogger() {
        return syncLogger;
    }

    public static void setLogger(Logger2 logger) {
        syncLogger.setDelegate(logger);
    }
}
