/*
 * Switches NavUrls between environments and checks that the static route URLs are rebuilt on the
 * matching host. With the Apollo test-URL toggle on, they use the toggle's url instead. After each
 * test the toggle is turned off and HONG_HU is switched back in, because the URLs are static and
 * other tests read them.
 */
package app.navi.urls;

import static org.junit.Assert.assertEquals;

import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** An environment switch rebuilds the base-host URLs, the route URL that RouteApi reads included; a test host setting moves them. */
@RunWith(RobolectricTestRunner.class)
public class NavUrlsTest {
    @After
    public void reset() {
        Apollo.setToggle(ApolloHawaii.TEST_URL_TOGGLE, false, Collections.<String, Object>emptyMap());
        NavUrls.switchEnv(UrlEnv.HONG_HU);
    }

    @Test
    public void switchingTheEnvironmentRebuildsTheRouteUrls() {
        // KE_QI builds the route URLs on rideApiHost.
        NavUrls.switchEnv(UrlEnv.KE_QI);
        assertEquals(NavUrls.rideApiHost + "/navi/v1/route/", NavUrls.routeUrl);
        assertEquals(NavUrls.rideApiHost + "/navi/v1/driver/order/carroute/", NavUrls.driverOrderCarRouteUrl);

        // With the toggle on, switching to HUA_XIAO_ZHU builds the URLs on the toggle's url
        // instead of that environment's host.
        Apollo.setToggle(ApolloHawaii.TEST_URL_TOGGLE, true, Collections.singletonMap("url", "http://127.0.0.1:8080"));
        NavUrls.switchEnv(UrlEnv.HUA_XIAO_ZHU);
        assertEquals("http://127.0.0.1:8080/navi/v1/route/", NavUrls.routeUrl);
        assertEquals("http://127.0.0.1:8080/navi/v1/driver/orderroute/", NavUrls.orderRouteUrl);

        Apollo.setToggle(ApolloHawaii.TEST_URL_TOGGLE, false, Collections.<String, Object>emptyMap());
        NavUrls.switchEnv(UrlEnv.HONG_HU);
        // HONG_HU without the toggle builds on mapApiHost.
        assertEquals(NavUrls.mapApiHost + "/navi/v1/route/", NavUrls.routeUrl);
    }
}
