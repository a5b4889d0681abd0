/*
 * Base class for SharedPreferences-backed stores. Each subclass names its file through
 * getPrefsName, and the constructor opens that private file and keeps one Editor for the object's
 * lifetime. Getters read straight from prefs and return the caller's default when a key is
 * missing.
 */
package driver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base prefs
 */
public abstract class BasePrefs {

    /**
     * A single-thread executor shared by every subclass, so submitted tasks run one at a time in
     * submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public abstract String getPrefsName();


    @SuppressLint("CommitPrefEdits")
    public BasePrefs(Context context) {
        // Called from the base constructor before the subclass's fields are initialized, so
        // implementations must not depend on their own instance fields.
        String name = getPrefsName();
        if (TextUtil.isEmpty(name)) {
            // A null or empty name falls back to the runtime class's simple name; for example, a
            // subclass named CommonPrefs would use "CommonPrefs".
            name = this.getClass().getSimpleName();
        }
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return prefs.getFloat(key, def);
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    /**
     * 清空数据
     */
    public void clear() {
        // This only stages the removal on the shared editor; entries stay in prefs until that
        // editor is applied or committed.
        editor.clear();
    }




}
