package app.rpc3;

import android.util.Log;

/**
 * Logging wrapper that drops every message below the current log level.
 */
public final class DebugLog {
    public static final String TAG = "didihttp";
    // name of the file that holds the log level
    public static final String LOG_LEVEL_FILE = "loglevel.txt";
    // minimum log level that is written (verbose by default)
    public static int level = Log.VERBOSE;

    /**
     * Public but always throws, so the class cannot be instantiated; use only the static methods.
     */
    public DebugLog() {
        throw new RuntimeException();
    }

    /**
     * Always returns false.
     */
    public static boolean isDebugEnabled() {
        return false;
    }

    /**
     * Sets the log level; when {@link #isDebugEnabled()} is true, verbose is used instead.
     */
    public static void setLevel(int logLevel) {
        // isDebugEnabled() always returns false, so this currently stores logLevel unchanged.
        level = isDebugEnabled() ? Log.VERBOSE : logLevel;
    }

    /**
     * Send a {@link android.util.Log#DEBUG} log message.
     */
    public static int debug(String tag, String msg) {
        // Levels compare numerically (VERBOSE lowest, ERROR highest); returns 0 when suppressed,
        // otherwise what Log returns.
        return (level > Log.DEBUG) ? 0 : Log.d(tag, msg);
    }

    /**
     * Send a {@link Log#DEBUG} log message and log the exception.
     */
    public static int debug(String tag, String msg, Throwable tr) {
        return (level > Log.DEBUG) ? 0 : Log.d(tag, msg, tr);
    }

    /**
     * Send an {@link Log#INFO} log message.
     */
    public static int info(String tag, String msg) {
        return (level > Log.INFO) ? 0 : Log.i(tag, msg);
    }

    /**
     * Send a {@link Log#INFO} log message and log the exception.
     */
    public static int info(String tag, String msg, Throwable tr) {
        return (level > Log.INFO) ? 0 : Log.i(tag, msg, tr);
    }

    /**
     * Send a {@link Log#ERROR} log message.
     */
    public static int error(String tag, String msg) {
        // Only a level above ERROR, such as ASSERT, suppresses error output.
        return (level > Log.ERROR) ? 0 : Log.e(tag, msg);
    }

    /**
     * Send a {@link Log#ERROR} log message and log the exception.
     */
    public static int error(String tag, String msg, Throwable tr) {
        return (level > Log.ERROR) ? 0 : Log.e(tag, msg, tr);
    }

    /**
     * Send a {@link Log#WARN} log message and log the exception.
     */
    public static int warn(String tag, String msg, Throwable tr) {
        return (level > Log.WARN) ? 0 : Log.w(tag, msg, tr);
    }

    /**
     * Send a {@link Log#WARN} log message.
     */
    public static int warn(String tag, String msg) {
        return (level > Log.WARN) ? 0 : Log.w(tag, msg);
    }

    /**
     * Send a {@link Log#WARN} log message with the exception.
     */
    public static int warn(String tag, Throwable tr) {
        return (level > Log.WARN) ? 0 : Log.w(tag, tr);
    }

    /**
     * Send a {@link Log#VERBOSE} log message and log the exception.
     */
    public static int verbose(String tag, String msg, Throwable tr) {
        return (level > Log.VERBOSE) ? 0 : Log.v(tag, msg, tr);
    }

    /**
     * Always returns false.
     */
    @Deprecated
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Logs the caller's hash code and the name of the calling method at debug level.
     *
     * @param caller the calling object. Its simple class name is used as the tag.
     */
    public static void logCaller(Object caller) {
        StringBuilder logTag = new StringBuilder();
        logTag.append(caller.hashCode());

        // Index 0 is logCaller itself, so index 1 is the method that called it; the length check
        // avoids an out-of-bounds read on a short trace.
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        if (stackTrace != null && stackTrace.length >= 2 && stackTrace[1] != null) {
            logTag.append("|").append(stackTrace[1].getMethodName());
        }

        // Goes through debug(), so nothing is logged when level is above DEBUG; a null caller
        // throws NullPointerException at hashCode().
        DebugLog.debug(caller.getClass().getSimpleName(), logTag.toString());
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     */
    public static int verbose(String tag, String msg) {
        return (level > Log.VERBOSE) ? 0 : Log.v(tag, msg);
    }
}
