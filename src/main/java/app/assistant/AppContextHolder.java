/*
 * Keeps one Context for the whole process in a volatile static field, so every thread reads the
 * latest value.
 */
package app.assistant;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * A null argument is ignored, so the earlier value stays. The application context is stored
     * instead of the given one, so an Activity passed here is not held.
     */
    public static void setContext(Context context) {
        if (context != null) {
            AppContextHolder.context = context.getApplicationContext();
        }
    }
}
