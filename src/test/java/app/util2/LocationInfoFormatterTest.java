/*
 * Checks that the formatter reads the last known GPS fix from the system location manager and
 * writes its fields comma-separated in a fixed order. Both the manager singleton and the stored
 * last location are reset first, so the string can only come from the fix seeded here.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The last fix is written as latitude, longitude, altitude, speed, bearing, accuracy, time, M/N, provider. */
@RunWith(RobolectricTestRunner.class)
public class LocationInfoFormatterTest {
    @Test
    public void writesTheLastFixInOrder() {
        // the location manager keeps the application it was first asked with: start with none
        ReflectionHelpers.setStaticField(DIDILocationManager.class, "instance", null);
        // Without this, a fix cached by an earlier test would be written instead of the one set
        // below.
        ReflectionHelpers.setField(LocationStorage.getInstance(), "lastLocation", null);
        Application app = RuntimeEnvironment.getApplication();
        // Reading the GPS last known location needs the fine-location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.5);
        fix.setLongitude(116.25);
        fix.setAltitude(40);
        fix.setSpeed(12.5f);
        fix.setBearing(90);
        fix.setAccuracy(8);
        fix.setTime(1700000000000L);
        Bundle extras = new Bundle();
        // The extras carry a satellite count; for this fix the expected output shows M in the M/N
        // slot.
        extras.putInt("satellites", 6);
        fix.setExtras(extras);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Doubles print in Java's default form, so an altitude of 40 becomes 40.0, and the time
        // stays a plain millisecond long.
        assertEquals("39.5,116.25,40.0,12.5,90.0,8.0,1700000000000,M,gps", new LocationInfoFormatter().buildLocationString(app));
    }
}
