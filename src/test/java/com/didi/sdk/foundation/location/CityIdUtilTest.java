/*
 * Points the city lookup at a local mock server through the host_poi preference, feeds a simulated
 * GPS fix and clears the CityIdUtil singleton before each test. One test checks that a successful
 * reverse-geocode reaches the callback, the city listener and the cache. The other checks that a
 * server error gives a failure callback and sets the background flag, with no city cached.
 */
package com.didi.sdk.foundation.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The city id is resolved from the newest fix through the reverse-geocoding host, cached and told to city listeners. */
@RunWith(RobolectricTestRunner.class)
public class CityIdUtilTest {
    /**
     * Each test instance gets its own mock server, whose URL replaces the POI host for the code
     * under test.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The trailing slash is stripped and the code supplies its own path; the request is
        // expected at /reversegeo with the fix's latitude.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("host_poi", server.url("").toString().replaceAll("/$", "")).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // The fix is stamped with the current time, so the lookup has a recent position to send.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Clearing the singleton field keeps a cached city or flag from an earlier test from being
        // reused.
        CityIdUtil.INSTANCE = null;
    }

    @Test
    public void cityIdIsResolvedCachedAndTold() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"city_id\":\"1\",\"city_name\":\"Beijing\"}"));
        CityIdUtil util = CityIdUtil.getInstance();
        AtomicReference<String> changed = new AtomicReference<>();
        util.addCityListener(new LocationInfo.CityListener() {
            @Override
            public void onCityChanged(String cityId) {
                changed.set(cityId);
            }
        });
        AtomicReference<String> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        util.requestCityId(callback(result, done));

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals("1", result.get());
        assertEquals("1", changed.get());
        assertEquals("1", util.getCachedCityId());
        assertEquals("Beijing", util.getCityName());
        assertTrue(server.takeRequest().getPath().startsWith("/reversegeo?lat="));
        // requesting may still be true right after the callback fires. The loop waits up to 600
        // rounds of 50 ms, 30 s, for it to drop back to false.
        for (int i = 0; i < 600 && util.requesting; i++) {
            Thread.sleep(50);
        }
        assertFalse(util.requesting);
    }

    @Test
    public void failedLookupAsksForRetriesInTheBackground() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        CityIdUtil util = CityIdUtil.getInstance();
        // Only two retries are allowed, so the failure arrives within the latch timeout and the
        // cached id stays empty.
        util.retryCount = 2;
        AtomicReference<String> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        util.requestCityId(callback(result, done));

        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals("failed", result.get());
        assertTrue(util.background);
        assertEquals("", util.getCachedCityId());
    }

    /**
     * Both outcomes record a result and release the latch, so the await returns as soon as either
     * callback fires. A failure is stored as "failed".
     */
    private static LocationInfo.CityCallback callback(AtomicReference<String> result, CountDownLatch done) {
        return new LocationInfo.CityCallback() {
            @Override
            public void onSuccess(String cityId) {
                result.set(cityId);
                done.countDown();
            }

            @Override
            public void onFailed() {
                result.set("failed");
                done.countDown();
            }
        };
    }
}
