/*
 * Wraps one private shared-preferences file that remembers a city list version and whether a first
 * reminder was shown. A single editor is created in the constructor and reused, and each setter
 * writes one key then applies it.
 */
package app.citylist;

import android.content.Context;
import android.content.SharedPreferences;

public class CityListPrefs {
    public static final String KEY_CITY_LIST_VERSION = "city_list_version";
    public static final String KEY_FIRST_REMIND_SHOWN = "REC_END_VA_FIRSTREMIND";
    public static final String PREFS_NAME = "map_sug__config";
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public CityListPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("map_sug__config", 0);
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public final void applyEdits() {
        // apply() makes the value visible to this preferences object at once but writes it to disk
        // in the background.
        this.editor.apply();
    }

    public int getCityListVersion() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // -1 means no version has ever been stored.
            return sharedPreferences.getInt(KEY_CITY_LIST_VERSION, -1);
        }
        return -1;
    }

    public boolean isFirstRemindShown() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // False until setFirstRemindShown runs; nothing here sets it back.
            return sharedPreferences.getBoolean(KEY_FIRST_REMIND_SHOWN, false);
        }
        return false;
    }

    public void setCityListVersion(int i) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putInt(KEY_CITY_LIST_VERSION, i);
            applyEdits();
        }
    }

    public void setFirstRemindShown() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(KEY_FIRST_REMIND_SHOWN, true);
            applyEdits();
        }
    }
}
