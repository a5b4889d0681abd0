package provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random token that names this installation. It is made on first request and kept in the app's
 * preferences, so it stays the same until the app's data is cleared.
 */
public final class DeviceTokenProvider {

    private static final String PREFS_NAME = "device_token_provider";
    private static final String KEY_PREFIX = "token_";

    private DeviceTokenProvider() {
    }

    /** The token kept under {@code key}; each key has its own token. */
    public static synchronized String getToken(Context context, String key) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A null key shares the token of the empty key.
        String prefKey = KEY_PREFIX + (key == null ? "" : key);
        String token = prefs.getString(prefKey, null);
        if (token == null || token.isEmpty()) {
            // A UUID without dashes gives 32 hex characters.
            token = UUID.randomUUID().toString().replace("-", "");
            // apply writes asynchronously; the token is returned before it reaches disk.
            prefs.edit().putString(prefKey, token).apply();
        }
        return token;
    }
}
