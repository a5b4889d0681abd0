/*
 * Key-value store for upgrade state, kept in a private SharedPreferences file named after the app.
 * getInstance lazily creates a single shared instance. Writes go through commit, which uses apply,
 * so the in-memory value updates at once while the disk write happens in the background.
 */
package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import upgradeutil.SystemUtil;

public class UpgradePrefs {

    public static final String KEY_SUUID = "key_suuid";

    public static final String KEY_LAST_VERSION = "key_last_version";

    public static final String KEY_TASK_ID = "key_task_id";
    public static final String KEY_VERSION_ID = "key_version_id";

    public static final String KEY_UPDATE_TYPE = "key_update_type";

    public static final String KEY_UPDATE_INTERVAL = "key_update_interval";
    public static final String KEY_APP_VERSION = "key_app_version";

    public static final String KEY_UPDATE_APK_OLD_PATH = "key_update_apk_old_path";


    public static UpgradePrefs instance;

    public SharedPreferences preferences;

    public UpgradePrefs(Context context) {
        // For example, an app name of "demo" gives the file name demo_preferences.
        String prefsName = SystemUtil.getAppName() + "_preferences";
        preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static UpgradePrefs getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so no Activity is kept alive by the static instance;
            // the check is not synchronized.
            instance = new UpgradePrefs(context.getApplicationContext());
        }
        return instance;
    }


    public void saveInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        commit(editor);
    }

    /**
     * The getters return def when the key is missing.
     */
    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }


    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        commit(editor);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void saveLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        commit(editor);
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public final void commit(SharedPreferences.Editor editor) {
        // apply does not report failure and returns before the data reaches disk, unlike
        // SharedPreferences.commit, which would block and return a result.
        editor.apply();
    }

}
