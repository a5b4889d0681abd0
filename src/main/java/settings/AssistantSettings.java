package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The voice assistant's stored settings: whether the microphone permission was last found denied.
 */
public class AssistantSettings {

    private static volatile AssistantSettings instance;
    private final SharedPreferences prefs;

    private AssistantSettings(Context context) {
        // Only the application context is kept, so the singleton never holds an activity. The file
        // is private to the app.
        prefs = context.getApplicationContext().getSharedPreferences("voice_assistant_settings", Context.MODE_PRIVATE);
    }

    public static AssistantSettings getInstance(Context context) {
        // Double-checked locking relies on the volatile field. The first caller's context builds
        // the instance, and later contexts are ignored.
        if (instance == null) {
            synchronized (AssistantSettings.class) {
                if (instance == null) {
                    instance = new AssistantSettings(context);
                }
            }
        }
        return instance;
    }

    public void setRecordPermissionDenied(boolean denied) {
        // apply writes to disk in the background, but later reads see the new value at once.
        prefs.edit().putBoolean("record_permission_denied", denied).apply();
    }
}
