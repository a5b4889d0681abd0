package app.report;

import android.util.Log;

/**
 * Reports an exception the code caught and went on from.
 */
public class ExceptionReporter {
    public static void report(Exception e) {
        // Logged at warn level with the stack trace; nothing is rethrown.
        Log.w("ExceptionReporter", "caught", e);
    }
}
