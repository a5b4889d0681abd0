// Stand-in for the POI SDK's key-value store: one SharedPreferences file for the POI data.
package com.sdk.poibase.store;

import android.content.Context;
import android.content.SharedPreferences;

public class PoiStore {
    private final SharedPreferences prefs;

    private PoiStore(Context context) {
        prefs = context.getSharedPreferences("poi_store", Context.MODE_PRIVATE);
    }

    public static PoiStore getInstance(Context context) {
        return new PoiStore(context.getApplicationContext());
    }

    public static PoiStore getStore(Context context) {
        return getInstance(context);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
