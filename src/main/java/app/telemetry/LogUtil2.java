/*
 * Thin static wrappers over the shared Logger2 instance; i is an alias of info, and error takes no
 * tag.
 */
package app.telemetry;

import com.didi.sdk.business.api.Logger2;

/** Static log lines, written through the app's logger. */
public final class LogUtil2 {

    private LogUtil2() {
    }

    public static void error(String msg) {
        Logger2.getInstance().error(msg);
    }

    public static void info(String tag, String msg) {
        Logger2.getInstance().info(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }
}
