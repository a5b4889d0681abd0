/*
 * Gives callers four static log levels and a shared tag; each call discards its message.
 */
package btlog;

/**
 * Log methods; they do nothing.
 */
public class BtLog {

    public static final String TAG = "BT Protocol";

    public static void logDebug(String message) {
    }

    public static void logWarn(String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logError(String message) {
    }
}
