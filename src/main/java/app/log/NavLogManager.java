package app.log;

/**
 * Where navigation logs go: the session they belong to and the folder they are written to.
 */
public class NavLogManager {
    /**
     * Volatile, so a value set on one thread is seen by loggers on others; null until set.
     */
    public static volatile String sessionKey;
    public static volatile String logPath;

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static void setLogPath(String path) {
        logPath = path;
    }
}
