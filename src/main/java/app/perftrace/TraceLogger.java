package app.perftrace;

import com.didi.sdk.business.api.Logger2;

/** Formatted trace lines to the app log. */
public class TraceLogger {
    public static void log(String tag, String format, Object... args) {
        // String.format throws when the args do not fit the format's specifiers.
        Logger2.getInstance().info(tag, String.format(format, args));
    }
}
