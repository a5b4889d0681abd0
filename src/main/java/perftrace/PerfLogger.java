package perftrace;

import app.util.Logger2;

/** Debug log lines of the address code, written through the app logger. */
public class PerfLogger {

    /**
     * Passes tag and message to the app logger unchanged.
     */
    public static void d(String tag, String msg) {
        Logger2.log(tag, msg);
    }
}
