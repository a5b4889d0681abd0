// Stand-in for the capture SDK's preference store: a named SharedPreferences file.
package core;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    private final SharedPreferences prefs;

    public SpHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return prefs.edit().putInt(key, value);
    }

    public SharedPreferences.Editor remove(String key) {
        return prefs.edit().remove(key);
    }
}
