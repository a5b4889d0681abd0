/*
 * Logging helpers that prefix every message with the shared static tag set through setTag. The
 * methods whose names end in IfEnabled return at once when LogConfig2.isEnabled() is false; the
 * others build the tagged text every time.
 */
package app.common;

public class Logger2 {

    /**
     * Shared by all methods and threads; it starts empty, so messages carry no prefix until setTag
     * runs.
     */
    public static String tag = "";

    public static void logDebug(String message, String tagDetail) {

        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(message);

    }

    public static void logDebugIfEnabled(String message, String tagDetail) {
        // Checked first so no StringBuilder is built when logging is off.
        if (!LogConfig2.isEnabled())
            return;
        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(message);

    }

    public static void setTag(String tag) {
        Logger2.tag = tag;
    }

    public static void logInfoIfEnabled(String msg, String tagName) {
        if (!LogConfig2.isEnabled())
            return;

        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(msg);

    }

    public static void logError(String message, String tagDetail, Throwable e) {

        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(message);

    }

    public static void logWarnIfEnabled(String message, String tagDetail) {
        if (!LogConfig2.isEnabled())
            return;

        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(message);

    }

    public static void logVerbose(String message, String tagDetail) {

        StringBuilder sb = new StringBuilder();
        sb.append(tag).append(message);

    }

}
