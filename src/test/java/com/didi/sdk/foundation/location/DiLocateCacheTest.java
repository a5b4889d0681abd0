/*
 * Saves a driver position into the DiLocateCache singleton and reads it back, with location
 * permission granted and the GPS provider enabled before each test. Ageing is simulated by writing
 * the stored JSON directly with a backdated save time instead of waiting.
 */
package com.didi.sdk.foundation.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.didi.sdk.tools.utils.TimeUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The driver's last position is kept for thirty minutes and only handed out while location is on. */
@RunWith(RobolectricTestRunner.class)
public class DiLocateCacheTest {
    /**
     * The singleton is shared across tests, so a position saved in one test can still be present
     * in the next.
     */
    private final DiLocateCache cache = DiLocateCache.getInstance();

    @Before
    public void locationOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void positionExpiresAfterThirtyMinutes() throws Exception {
        cache.saveDriverPosition(39.9, 116.4);
        DiLocateCache.LocalCachedLocation cached = cache.getCachedLocation();
        assertEquals(39.9, cached.latitude, 0);
        assertEquals(116.4, cached.longitude, 0);

        // A position 29 minutes old is inside the 30-minute window and is returned. One 31 minutes
        // old is outside it and gives null.
        saveAged(29 * 60);
        assertEquals(39.9, cache.getCachedLocation().latitude, 0);
        saveAged(31 * 60);
        assertNull(cache.getCachedLocation());
        // A second read must also be null, so an expired entry does not come back on a repeat
        // call.
        assertNull(cache.getCachedLocation());
    }

    @Test
    public void noPositionWhileLocationIsOff() {
        cache.saveDriverPosition(39.9, 116.4);
        Application app = RuntimeEnvironment.getApplication();
        // Both the GPS and network providers are switched off, so location counts as off and the
        // saved position is withheld.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertNull(cache.getCachedLocation());
    }

    private void saveAged(long ageSeconds) throws Exception {
        JSONObject saved = new JSONObject()
                .put(DiLocateCache.LocalCachedLocation.KEY_LAT, 39.9)
                .put(DiLocateCache.LocalCachedLocation.KEY_LNG, 116.4)
                .put(DiLocateCache.LocalCachedLocation.KEY_SAVE_TIME, TimeUtils.currentSeconds() - ageSeconds);
        // Writes straight into the store under the same key saveDriverPosition uses, with the save
        // time in seconds from TimeUtils.
        cache.locateData.putString(DiLocateCache.KEY_DRIVER_POSITION, saved.toString());
    }
}
