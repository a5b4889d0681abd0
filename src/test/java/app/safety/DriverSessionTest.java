/*
 * Covers three parts of the tracking layer. DriverSession derives a prefixed driver id from an
 * ITrackerContext and keeps the country in preferences under that driver. GatewayConfig takes its
 * URL and headers from an IEnvContext. TrackCache keeps events inside a time window and spaced by
 * a minimum interval. The context helper differs only by driver id and business type, so each
 * session assertion traces back to those two inputs.
 */
package app.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.model.TrackData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/** The tracker session keeps the driver's country per driver id, the gateway takes the env context, the cache filters by time. */
@RunWith(RobolectricTestRunner.class)
public class DriverSessionTest {

    /**
     * Every other getter returns a constant: the country is always MX and the app secret is null.
     */
    private static ITrackerContext context(String driverId, int bizType) {
        return new ITrackerContext() {
            @Override public AppSource getAppSource() { return AppSource.DIDI_HITCHHIKING; }
            @Override public String getToken() { return "tk"; }
            @Override public String getDriverId() { return driverId; }
            @Override public int getBizType() { return bizType; }
            @Override public int getDataSourceType() { return 1; }
            @Override public Country getCountry() { return new Country("MX"); }
            @Override public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate("wgs84"); }
            @Override public String getAppKey() { return "k"; }
            @Override public String getAppSecret() { return null; }
        };
    }

    @Test
    public void sessionStoresCountryPerDriver() {
        Context app = RuntimeEnvironment.getApplication();
        DriverSession session = new DriverSession();
        // Driver 123 with business type 259 is expected to give the prefixed id C123, while type 1
        // below leaves the id bare.
        session.updateFromContext(context("123", 259));
        assertEquals("C123", session.getPrefixedDriverId());
        // The country is written under this session's driver, so it must be saved before
        // loadCountry can return it.
        session.saveToPrefs(app);
        assertEquals("MX", session.loadCountry(app));
        assertTrue(session.isSameCoordinate(app));

        DriverSession other = new DriverSession();
        other.updateFromContext(context("456", 1));
        assertEquals("456", other.getPrefixedDriverId());
        // Nothing was saved for driver 456, so its lookup in the same preferences is null; entries
        // are kept per driver id.
        assertNull(other.loadCountry(app));
    }

    @Test
    public void gatewayTakesEnvContextWithoutHeaders() {
        GatewayConfig.applyEnvContext(new IEnvContext() {
            @Override public String getUrlKop() { return GatewayConfig.KOP_GATEWAY_URL; }
            @Override public Map<String, String> getKopHeaders() { return null; }
        });
        assertEquals(GatewayConfig.KOP_GATEWAY_URL, GatewayConfig.getGatewayUrl());
        assertNull(GatewayConfig.getExtraHeaders());
        // GatewayConfig holds static state shared by all tests, so the default URL is set back at
        // the end.
        GatewayConfig.setGatewayUrl(GatewayConfig.DEFAULT_GATEWAY_URL);
    }

    @Test
    public void cacheDropsExpiredAndCloseEvents() {
        long now = System.currentTimeMillis();
        // Window 60 000 ms, spacing 1000 ms. The event at now-120 000 is outside the window and
        // dropped, a at now-5000 is kept, close at now-4500 is only 500 ms after a and dropped,
        // and b at now is 5000 ms after a and kept, giving [a, b].
        TrackCache<TrackData> cache = new TrackCache<>(60_000);
        cache.setMinInterval(1000);
        // TrackData works as a lambda returning the event time, so it has a single abstract
        // method.
        TrackData old = () -> now - 120_000;
        TrackData a = () -> now - 5000;
        TrackData close = () -> now - 4500;
        TrackData b = () -> now;
        for (TrackData d : Arrays.asList(old, a, close, b)) {
            cache.add(d);
        }
        assertEquals(Arrays.asList(a, b), cache.snapshot());
        // The range now-6000 to now returns a but not b, although b's time equals the upper bound,
        // so that bound is exclusive.
        assertEquals(Arrays.asList(a), cache.getBetween(now - 6000, now));
    }
}
