/*
 * A single process-wide wrapper of the runtime_config preferences, built from the first get call.
 * All puts share one lazily created editor, and each put also calls apply, so the value is
 * readable at once and written to disk in the background. commit writes synchronously and drops
 * the editor, so the next put starts a new one.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/** The runtime-config preferences: reads go to the file, puts gather in one editor until commit. */
public final class SharedPreferencesFactory {
    public static final String PREFS_NAME = "runtime_config";
    /**
     * Created once; the Context passed to any later get call is ignored.
     */
    private static SharedPreferencesFactory instance;

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPreferencesFactory(Context context) {
        // Using the application context keeps the singleton from holding on to the first caller's
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesFactory get(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesFactory(context);
        }
        return instance;
    }

    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        editor().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public synchronized void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
