package paylog;

import android.util.Log;

/**
 * The payment modules' logger: writes to logcat, the module in front of the message.
 */
public final class PayLogger {
    private PayLogger() {
    }

    /**
     * For module "pay" and msg "ok" the line reads "[pay] ok".
     */
    public static void log(String module, String tag, String msg) {
        Log.i(tag, "[" + module + "] " + msg);
    }
}
