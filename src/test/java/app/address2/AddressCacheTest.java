/*
 * Saves and reads home and company POIs per phone through the address cache. Its static store is
 * cleared before each test, and the map service provider is seeded with the single value a, so the
 * test can check that creating the store appends its name, didimap_address, to the provider's
 * values.
 */
package app.address2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.MapServiceHolder;

/** Home/company POIs are kept per phone as JSON in the store registered as didimap_address. */
@RunWith(RobolectricTestRunner.class)
public class AddressCacheTest {
    @Before
    public void reset() {
        // Clearing the store makes this test create it again, and that creation is what the
        // provider check at the middle of the test looks for.
        AddressCache.store = null;
        MapServiceHolder.getService().setProvider(() -> new String[] {"a"});
    }

    @Test
    public void homeAndCompanyArePerPhone() {
        Context context = RuntimeEnvironment.getApplication();
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "p1";
        info.displayname = "Home";
        AddressCache.saveHomePoi(context, "123", new RpcPoi(info));
        // Saving a null company leaves no company for this phone; the later read expects null.
        AddressCache.saveCompanyPoi(context, "123", null);
        assertArrayEquals(new String[] {"a", "didimap_address"}, MapServiceHolder.getService().getProvider().getValues());
        assertEquals("Home", AddressCache.getHomePoi(context, "123").base_info.displayname);
        // The saved POI had no source tag, yet it reads back with the tag home.
        assertEquals("home", AddressCache.getHomePoi(context, "123").base_info.srctag);
        // Phone 456 saved nothing, so its lookup gives null.
        assertNull(AddressCache.getHomePoi(context, "456"));
        assertNull(AddressCache.getCompanyPoi(context, "123"));
        AddressCache.clearHomePoi(context, "123");
        assertNull(AddressCache.getHomePoi(context, "123"));
    }
}
