/*
 * Caches the driver's last position as a JSON string with a save time in seconds in the
 * "locate_data" key-value store, and also stores a raw hdns JSON string there. saveDriverPosition
 * writes latitude, longitude and the current time. getCachedLocation returns the position only
 * while location is enabled and permitted and the entry is under thirty minutes old, and it clears
 * expired entries. A single shared instance is reached through the nested holder class.
 */
package com.didi.sdk.foundation.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.KvStore;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.tools.utils.TimeUtils;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

final class DiLocateCache {

    /**
     * Thirty minutes in milliseconds.
     */
    public static final long CACHE_VALID_MS = 30 * 60 * 1000;

    public static final String KEY_DRIVER_POSITION = "driver_position";

    public final LocateData locateData = new LocateData();

    public static DiLocateCache getInstance() {
        return Singleton.getInstance();
    }

    private DiLocateCache() {
    }

    /**
     * Returns null when location is unavailable, the entry is missing, expired, future-dated or
     * unparseable; missing coordinates read as 0.
     */
    public LocalCachedLocation getCachedLocation() {
        if (!isLocationAvailable()) {
            return null;
        }
        try {
            String driverLocation = locateData.getString(KEY_DRIVER_POSITION, "");
            if (!TextUtils.isEmpty(driverLocation)) {
                JSONObject jsonObject = new JSONObject(driverLocation);
                LocalCachedLocation locationLocal = new LocalCachedLocation();
                locationLocal.saveTime = jsonObject.optLong(LocalCachedLocation.KEY_SAVE_TIME, 0);
                long time = TimeUtils.currentSeconds() - locationLocal.saveTime;
                // An entry saved 1800 s ago gives 1,800,000 ms, which equals CACHE_VALID_MS and is
                // cleared; a negative age from a clock set back is cleared too.
                if (TimeUnit.SECONDS.toMillis(time) >= CACHE_VALID_MS || time < 0) {
                    locateData.putString(KEY_DRIVER_POSITION, "");
                    return null;
                }
                locationLocal.latitude = jsonObject.optDouble(LocalCachedLocation.KEY_LAT, 0);
                locationLocal.longitude = jsonObject.optDouble(LocalCachedLocation.KEY_LNG, 0);
                return locationLocal;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveDriverPosition(double latitude, double longitude) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(LocalCachedLocation.KEY_LAT, latitude);
            jsonObject.put(LocalCachedLocation.KEY_LNG, longitude);
            jsonObject.put(LocalCachedLocation.KEY_SAVE_TIME, TimeUtils.currentSeconds());
            locateData.putString(KEY_DRIVER_POSITION, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isLocationAvailable() {
        // Location mode 0 counts as location off, whatever the permission state.
        if (LocationApi.getInstance().getLocationMode() == 0) {
            return false;
        }
        Context applicationContext = ActivityHostApi.getInstance().getAppContext();
        // Any permission result other than PERMISSION_DENIED counts as granted.
        return ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED;
    }

    public void saveHdnsJson(String hdnsJson) {
        locateData.putString("hdns_json_string", hdnsJson);
    }

    public String getHdnsJson() {
        return locateData.getString("hdns_json_string", "");
    }

    public static final class LocateData {

        public static final String LOCATE_DATA_NAME = "locate_data";

        public final KvStore.Handle store;

        public LocateData() {
            store = KvStorage.getInstance().getStore(LOCATE_DATA_NAME);
        }

        public String getString(String key, String def) {
            return store.getString(key, def);
        }

        public void putString(String key, String value) {
            store.putString(key, value);
        }
    }

    public static class Singleton {

        /**
         * Built when the holder class is first used, that is, on the first getInstance call.
         */
        public static final DiLocateCache INSTANCE = new DiLocateCache();

        private Singleton() {
        }

        public static DiLocateCache getInstance() {
            return INSTANCE;
        }
    }

    public static class LocalCachedLocation {

        public static final String KEY_LAT = "driver_position_lat";
        public static final String KEY_LNG = "driver_position_lng";
        /**
         * Holds seconds, matching TimeUtils.currentSeconds as used when saving and when checking
         * expiry.
         */
        public static final String KEY_SAVE_TIME = "driver_position_save_time";

        public double latitude;
        public double longitude;
        public long saveTime;
    }
}
