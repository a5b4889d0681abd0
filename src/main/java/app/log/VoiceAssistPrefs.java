/*
 * Stores per-voice flags in a private shared-preferences file: whether the voice assistant was
 * used in navigation and when its guide was last shown. Each flag is keyed by the voice code plus
 * a fixed suffix. One instance is created lazily with double-checked locking, and each setter
 * writes through one shared editor and applies at once.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;

public class VoiceAssistPrefs {

    public static final String PREFS_NAME = "map_setting_voice_assistant";
    public static final String USED_SUFFIX = "_IS_USED_VOICEASSIST_INNAV";
    public static final String LAST_SHOW_SUFFIX = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME_INNAV";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Volatile so that double-checked getInstance never hands another thread a partly built
     * object.
     */
    public static volatile VoiceAssistPrefs instance;

    /**
     * Only the first caller's context matters, and the application context is taken from it.
     */
    public VoiceAssistPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static VoiceAssistPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceAssistPrefs.class) {
                if (instance == null) {
                    instance = new VoiceAssistPrefs(context);
                }
            }
        }
        return instance;
    }

    public final void commit() {
        if (editor != null) {
            // apply updates memory at once and writes to disk in the background without reporting
            // failure.
            editor.apply();
        }
    }

    public void setUsed(String voiceCode, boolean isUsed) {
        if (editor != null) {
            // Example: voice code "v1" is stored under "v1_IS_USED_VOICEASSIST_INNAV".
            editor.putBoolean(voiceCode + USED_SUFFIX, isUsed);
            commit();
        }
    }

    public void setLastShowTime(String voiceCode, long timesNow) {
        if (editor != null) {
            editor.putLong(voiceCode + LAST_SHOW_SUFFIX, timesNow);
            commit();
        }
    }

    public boolean isUsed(String voiceCode) {
        if (prefs != null) {
            return prefs.getBoolean(voiceCode + USED_SUFFIX, false);
        }
        return false;
    }

    public long getLastShowTime(String voiceCode) {
        if (prefs != null) {
            // 0 means no show time was ever recorded for this voice code.
            return prefs.getLong(voiceCode + LAST_SHOW_SUFFIX, 0L);
        }
        return 0L;
    }
}
