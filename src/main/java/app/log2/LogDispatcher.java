package app.log2;

public class LogDispatcher {

    /**
     * Forwards to the global printer, if one is set.
     */
    public static void print(String tag, String... params) {
        // Read on every call, so a printer set later takes effect immediately.
        LogPrinter printer = LoggerHolder.getInstance().getPrinter();
        // With no printer set, the call is silently dropped.
        if (null != printer) {
            printer.print(tag, params);
        }
    }
}
