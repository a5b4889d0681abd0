/*
 * Sets the static route host and builds a query token twice: once with encryption off, expecting
 * no testData, and once with encryption on. With encryption on, testData must equal the signer
 * applied to a GET text made of host, query and user agent. The static host settings are reset
 * after each test.
 */
package app.location2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import app.navi2.RouteRequestParams;

import com.didi.hawiinav.http.RequestSigner;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A route query is signed into testData when requests are encrypted. */
@RunWith(RobolectricTestRunner.class)
public class RouteTokenSignerTest {

    @After
    public void resetHost() {
        // These are static fields, so their values would otherwise carry into later tests in the
        // same process.
        HostConstant.ISENCRYPT = false;
        HostConstant.routeServer = "";
    }

    @Test
    public void realQueryIsSigned() {
        HostConstant.routeServer = "route.test";
        RouteRequestParams params = new RouteTokenSigner();
        params.buildQueryToken("?q=a");
        assertNull(params.testData);

        HostConstant.ISENCRYPT = true;
        params.buildQueryToken("?q=a");
        // The text is method, host, query and a User-Agent header, each ending in a newline. Any
        // change to order or separators changes the signature.
        String text = "GET\nroute.test\n?q=a\nUser-Agent:" + MapUtil.getUserAgent() + "\n";
        assertArrayEquals(RequestSigner.sign(text.getBytes()), params.testData);
    }
}
