/*
 * Clears the location-manager singleton and the stored last location, grants permission, plants a
 * GPS last-known fix stamped with the current time, and switches the new-location toggle on. It
 * then checks that getCurrentLatLng returns that fix and that the trace records "gps" as "true".
 * The finally block turns the toggle off and clears the singleton again, so later tests start
 * fresh.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** With the new location API switched on, the driver's position is the location SDK's fresh fix, and the outcome is traced. */
@RunWith(RobolectricTestRunner.class)
public class NavUtilsTest {

    @Test
    public void theCurrentPositionComesFromAFreshFix() {
        // the location manager keeps the application it was first asked with: start and end with none
        ReflectionHelpers.setStaticField(DIDILocationManager.class, "instance", null);
        // Without this, a location stored by an earlier test could be returned instead of the
        // planted fix.
        ReflectionHelpers.setField(LocationStorage.getInstance(), "lastLocation", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // Stamped with the current time so the fix is fresh when it is read.
        fix.setTime(System.currentTimeMillis());
        // The shadow location manager returns this fix for GPS last-known queries.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Apollo.setToggle("get_current_location_new", true, null);
        try {
            LatLng position = NavUtils.getCurrentLatLng(app);

            // A tolerance of 1e-9 absorbs floating-point rounding through the conversion to
            // LatLng.
            assertEquals(39.9, position.latitude, 1e-9);
            assertEquals(116.4, position.longitude, 1e-9);
            assertEquals("true", LocationTrace.values.get("gps"));
        } finally {
            Apollo.setToggle("get_current_location_new", false, null);
            ReflectionHelpers.setStaticField(DIDILocationManager.class, "instance", null);
        }
    }
}
