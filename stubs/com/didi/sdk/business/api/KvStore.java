// Stand-in for the host SDK's key-value store types: one SharedPreferences file per store.
package com.didi.sdk.business.api;

import android.content.SharedPreferences;

/** The stores that {@link KvStorage} opens. */
public final class KvStore {
    private KvStore() {
    }

    /** One named store. */
    public static final class Handle {
        private final SharedPreferences prefs;

        Handle(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key, String def) {
            return prefs.getString(key, def);
        }

        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public long getLong(String key, long def) {
            return prefs.getLong(key, def);
        }

        public void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
