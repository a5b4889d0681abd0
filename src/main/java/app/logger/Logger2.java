/*
 * Logging contract with level constants from error at 1 to debug at 5; each implementation decides
 * how its level filters calls.
 */
package app.logger;

public interface Logger2 {
    int LEVEL_ERROR = 1;
    int LEVEL_WARNING = 2;
    int LEVEL_NORMAL = 3;
    int LEVEL_VERBOSE = 4;
    int LEVEL_DEBUG = 5;

    void debug(String message);

    void logException(String message, Throwable throwable);

    void setLevel(int level);

    void error(String message);

    int getLevel();

    void info(String message);

    void verbose(String message);

    void warning(String message);
}
