// Stand-in for the security SDK's device token helper: a random token made once per install and kept in the app's preferences.
package com.didi.security.uuid.newtoken;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UuidTokenHelper {
    private static final UuidTokenHelper INSTANCE = new UuidTokenHelper();
    private volatile String token = "";

    public static UuidTokenHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("wsg_uuid_token", Context.MODE_PRIVATE);
        String stored = prefs.getString("token", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("token", stored).apply();
        }
        token = stored;
    }

    /** The token, or "" before initialize. */
    public String getToken() {
        return token;
    }
}
