// Stand-in helper of the host SDK: the host's settings (environment, identity), which the real host ships in its build.
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * A setting is read from the SharedPreferences file {@value #PREFS}, then from the system property "host." + key;
 * the caller's default applies when neither holds it. Nothing here names a host.
 */
final class HostSettings {
    static final String PREFS = "host_settings";

    private HostSettings() {
    }

    @Nullable
    static String get(String key, @Nullable String def) {
        Context context = context();
        if (context != null) {
            String value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
            if (value != null) {
                return value;
            }
        }
        return System.getProperty("host." + key, def);
    }

    static boolean getBoolean(String key, boolean def) {
        String value = get(key, null);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    /** The application context, or null before the application is attached. */
    @Nullable
    static Context context() {
        HHDriverApplication app = HHDriverApplication.getInstance();
        return app == null ? null : app.getApplicationContext();
    }

    @Nullable
    static SharedPreferences prefs(String name) {
        Context context = context();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
