package p30;

/**
 * Texts of the error raised when the runtime agent's environment cannot be prepared.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Each getter returns fixed text; none of them depends on what actually failed.
     */
    public static String getTitle() {
        return "JVMTI environment";
    }

    public static String getError() {
        return "the debug hooks were refused";
    }

    public static String getMessage() {
        return "JDWP or the debuggable flag could not be switched on, so the agent is not attached";
    }

    public static String getSuggestion() {
        return "run on a supported system version and ABI";
    }
}
