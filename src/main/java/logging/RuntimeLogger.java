/*
 * One shared instance writes the monitor's info and error lines to logcat, turning a null message
 * into the text "null" through String.valueOf.
 */
package logging;

import android.util.Log;

/** Log of the runtime (launch/page speed) monitor. */
public final class RuntimeLogger {
    private static final RuntimeLogger INSTANCE = new RuntimeLogger();

    public static RuntimeLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
