/*
 * Declares six logging levels: error and warning take a Throwable, while the other four take a
 * message with format arguments.
 */
package jalvevan;

public interface Logger
{
    void logError(String message, Throwable throwable);
    void logWarning(String message, Throwable throwable);

    void logDebug(String message, Object... args);
    void logInfo(String message, Object... args);

    void logVerbose(String message, Object... args);
    void logWtf(String message, Object... args);
}
