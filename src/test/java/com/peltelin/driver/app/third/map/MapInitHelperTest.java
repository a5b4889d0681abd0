/*
 * Reads the MapConfig that MapService holds once the application is up. The config must point at
 * the running HHDriverApplication with SourceTypeHonghu. Its driverInfoProvider must build a
 * SugDriverInfo whose city comes from the value stored just before the call.
 */
package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.MapConfig;
import com.didi.sdk.business.api.MapService;
import com.didi.sdk.foundation.protobuf.SourceType;
import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application hands the map SDK its config, whose driver info follows the current city. */
@RunWith(RobolectricTestRunner.class)
public class MapInitHelperTest {

    @Test
    public void theMapAsksForDriverInfoOfTheCurrentCity() {
        // No explicit init is done here: the config already exists once Robolectric has created
        // the application.
        MapConfig config = MapService.getInstance().getConfig();
        assertSame(HHDriverApplication.getInstance(), config.application);
        assertSame(SourceType.SourceTypeHonghu, config.sourceType);

        // City id "33" is written to store city_id_config under key new_city_id just before
        // asking, and must come back as cityName.
        KvStorage.getInstance().getStore("city_id_config").putString("new_city_id", "33");
        SugDriverInfo info = config.driverInfoProvider.getDriverInfo();
        assertEquals("33", info.cityName);
        // productId 598 and roadDestDist 3000 are the fixed values expected next to the city.
        assertEquals(598, info.productId);
        assertEquals(3000, info.roadDestDist);
    }
}
