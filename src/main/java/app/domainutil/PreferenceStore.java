package app.domainutil;

import android.content.Context;
import android.content.SharedPreferences;

/** The domain service's values, kept in one SharedPreferences file. */
public final class PreferenceStore {
  private static final String FILE = "global_domain_service";

  private PreferenceStore() {
  }

  private static SharedPreferences prefs(Context context) {
    // Uses the application context, so every context passed in reaches the same file.
    return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public static boolean saveString(Context context, String key, String value) {
    // commit() writes synchronously and returns whether it succeeded. A null context gives false.
    return context != null && prefs(context).edit().putString(key, value).commit();
  }

  /** The stored value, or defaultValue when nothing is stored under the key. */
  public static Object getString(Context context, String key, String defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    // getAll() returns the stored value whatever its type, hence the Object result.
    Object value = prefs(context).getAll().get(key);
    return value != null ? value : defaultValue;
  }
}
