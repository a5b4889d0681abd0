/*
 * A single shared logger that forwards voice-assistant lines to logcat; getInstance and getLogger
 * return the same instance, and every message passes through String.valueOf, so a null message is
 * logged as the text "null".
 */
package logging;

import android.util.Log;

/**
 * The voice assistant's logger: writes to logcat.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public static AppLogger getLogger() {
        return INSTANCE;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        // Info level takes the same Log.i path as log.
        log(tag, msg);
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void log(String msg) {
        Log.i("AppLogger", String.valueOf(msg));
    }

    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
