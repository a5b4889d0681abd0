/*
 * locate takes the last known location on a background thread and reverse-geocodes it with a
 * blocking request. The city found is saved in CityIdUtil and handed to the callback; any failure
 * calls onFailed instead. The retry callback only learns whether more background tries are wanted,
 * and locate itself does not try again. All requests share one client.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationInfo;
import com.didi.sdk.business.api.LocationSnapshot;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.tools.utils.Schedulers;

import org.json.JSONObject;

import app.map3.ServerConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves the newest fix to a city through the reverse-geocoding service (host setting "host_poi",
 * else ServerConfig's reversegeo URL) and saves it in CityIdUtil.
 */
final class LocationFlavor {

    interface RetryCallback {
        void setBackground(boolean isBackground);
    }

    /**
     * A single client lets all requests reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private LocationFlavor() {
    }

    /** A failed request with retries left asks for further tries in the background. */
    static void locate(LocationInfo.CityCallback callback, RetryCallback retryCallback, int retries) {
        // The request blocks, so it runs off the calling thread.
        Schedulers.runInBackground(() -> {
            String cityId = reverse(LocationApi.getInstance().getLastLocation());
            // Told before the city callback: a failure with 2 retries left gives true, while a
            // success or 0 retries gives false.
            retryCallback.setBackground(cityId == null && retries > 0);
            if (cityId == null) {
                callback.onFailed();
            } else {
                callback.onSuccess(cityId);
            }
        });
    }

    private static String reverse(LocationSnapshot fix) {
        // Without a location no request is made.
        if (fix == null) {
            return null;
        }
        String host = RequestEnv.getInstance().getHost("poi");
        // An empty host uses ServerConfig's URL; a host H gives "H/reversegeo", then the lat and
        // lng query.
        String url = host.isEmpty() ? ServerConfig.getInstance().getReverseGeoUrl() : host + "/reversegeo";
        Request request = new Request.Builder()
                .url(url + "?lat=" + fix.getLatitude() + "&lng=" + fix.getLongitude()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            String cityId = json.optString("city_id");
            // A non-2xx status or a missing city_id saves nothing.
            if (!response.isSuccessful() || cityId.isEmpty()) {
                return null;
            }
            CityIdUtil.getInstance().saveCityInfo(json.optString("country"), cityId, json.optString("city_name"),
                    json.optString("county_id"), json.optString("county_name"), json.optString("district_code"));
            return cityId;
        } catch (Exception e) {
            return null;
        }
    }
}
