/*
 * Gets the city-update provider that the app registered in the location config and checks its
 * path. It then checks that its interval and retry count follow the
 * hh_driver_update_city_id_config toggle each time they are read.
 */
package driver.cityupdate;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationConfig;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** At start the app hands the location SDK its city-update settings, read from the toggle on each call. */
@RunWith(RobolectricTestRunner.class)
public class DriverCityUpdateConfigTest {

    @Test
    public void cityUpdateFollowsTheToggle() {
        LocationConfig.Callback.CityUpdateProvider provider =
                LocationApi.getInstance().getLocation().getConfig().callback.getCityUpdateProvider();
        assertEquals("dGeoReverse/index", provider.getPath());
        // With the toggle off, the time_interval of 30 is ignored and the interval is 20 minutes.
        // Switched on, the same provider returns 30 minutes, and retries stay at 3 both ways.
        Apollo.setToggle("hh_driver_update_city_id_config", false, Collections.singletonMap("time_interval", 30));
        assertEquals(TimeUnit.MINUTES.toMillis(20), provider.getUpdateInterval());
        assertEquals(3, provider.getMaxRetryCount());

        Apollo.setToggle("hh_driver_update_city_id_config", true, Collections.singletonMap("time_interval", 30));
        assertEquals(TimeUnit.MINUTES.toMillis(30), provider.getUpdateInterval());
        assertEquals(3, provider.getMaxRetryCount());
    }
}
