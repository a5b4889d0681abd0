package feedback;

/**
 * Both methods discard their argument, so log calls cost only the string concatenation done by
 * callers.
 */
public class DebugLog {
    // No-op: logging is disabled.
    public static void logDebug(String s) {
    }

    // No-op: logging is disabled.
    public static void logInfo(String s) {
    }
}
