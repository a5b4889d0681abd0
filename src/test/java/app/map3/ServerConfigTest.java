/*
 * Switches the static debug flag off and then on while reading URLs from the same singleton. The
 * URLs change without a new instance, so each getter consults the flag when called.
 */
package app.map3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The POI and API URLs follow the debug flag at call time. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @Test
    public void urlsFollowTheDebugFlag() {
        ServerConfig config = ServerConfig.getInstance();
        ServerConfig.disableDebug();
        // The release POI host with "/textsearch" appended.
        assertEquals(ServerConfig.POI_HOST_RELEASE + "/textsearch", config.getTextSearchUrl());
        assertEquals(ServerConfig.COMMON_HOST, config.getApiHost());

        ServerConfig.enableDebug();
        // The same config object now returns the debug POI host.
        assertEquals(ServerConfig.POI_HOST_DEBUG + "/reversegeo", config.getReverseGeoUrl());
        assertEquals(ServerConfig.API_HOST, config.getApiHost());
    }
}
