package logging;

import android.util.Log;

/**
 * Log lines of the audio modules, to logcat.
 */
public final class AudioLogger {
    private AudioLogger() {}

    public static void log(String msg) {
        // Every line goes under the fixed tag AudioModule, at info level.
        Log.i("AudioModule", msg);
    }
}
