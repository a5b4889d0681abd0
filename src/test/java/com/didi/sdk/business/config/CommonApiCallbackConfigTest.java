/*
 * Checks how reportApiCallback sends an API callback to its callbackUrl with a form-encoded body.
 * The first test grants fine location, stores city id 1001 under "city_id_config" and sets a last
 * known GPS fix. The report can then replace the city_id, lat and lng parameters while keeping the
 * others. The second test shows that an info without a URL, or a null info, sends nothing.
 */
package com.didi.sdk.business.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.ConfigServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** An API callback is reported to its URL, its city and position params replaced by the current ones. */
@RunWith(RobolectricTestRunner.class)
public class CommonApiCallbackConfigTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own server, which
     * tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void reportsCallbackWithCurrentCityAndPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant, the last known location set below could not be read.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences("city_id_config", Context.MODE_PRIVATE).edit().putString("new_city_id", "1001").commit();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        ConfigServiceProvider.ApiCallbackInfo info = new ConfigServiceProvider.ApiCallbackInfo();
        info.callbackUrl = server.url("/callback").toString();
        info.callbackParam = new HashMap<>();
        // The stale values "1", 0 and 0 are expected to become 1001, 31.25 and 121.5, while
        // order_id passes through unchanged.
        info.callbackParam.put("city_id", "1");
        info.callbackParam.put("lat", 0);
        info.callbackParam.put("lng", 0);
        info.callbackParam.put("order_id", "o-7");

        CommonApiCallbackConfig.reportApiCallback(info);

        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        assertEquals("/callback", request.getPath());
        String body = request.getBody().readUtf8();
        HashMap<String, String> form = new HashMap<>();
        // Splits the body on '&' and each pair at its first '='. Values are compared without URL
        // decoding, which works here because none of the expected values contain encoded
        // characters.
        for (String pair : body.split("&")) {
            form.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        assertEquals("1001", form.get("city_id"));
        assertEquals("31.25", form.get("lat"));
        assertEquals("121.5", form.get("lng"));
        assertEquals("o-7", form.get("order_id"));
    }

    @Test
    public void nothingIsSentWithoutCallbackUrl() throws Exception {
        server.start();
        CommonApiCallbackConfig.reportApiCallback(new ConfigServiceProvider.ApiCallbackInfo());
        CommonApiCallbackConfig.reportApiCallback(null);
        // takeRequest returns null when nothing arrives within 200 ms, so neither call made a
        // request in that window.
        assertEquals(null, server.takeRequest(200, TimeUnit.MILLISECONDS));
    }
}
