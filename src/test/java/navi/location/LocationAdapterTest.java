/*
 * Tests LocationAdapter, which converts raw location fixes into NaviLocations and hands them to
 * the observer. Only GPS fixes pass. A fix at the same place as the last one within 700 ms is
 * dropped, and a zero bearing is replaced by the previous bearing. The last delivered location can
 * be read back.
 */
package navi.location;

import static org.junit.Assert.assertEquals;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.navigation.LocationFix;
import navilocation.NaviLocation;

/** GPS fixes reach the navigation observer; a same-place repeat within 700 ms and non-GPS fixes are dropped, a zero bearing keeps the previous one. */
@RunWith(RobolectricTestRunner.class)
public class LocationAdapterTest {
    /**
     * Every fix gets SOURCE_TYPE_2 as raw data, and only the provider, time, latitude and bearing
     * vary.
     */
    private static LocationFix fix(String provider, long time, double lat, float bearing) {
        LocationFix fix = new LocationFix();
        fix.provider = provider;
        fix.rawData = DIDILocation.SOURCE_TYPE_2;
        fix.timestamp = time;
        fix.latitude = lat;
        fix.bearing = bearing;
        return fix;
    }

    @Test
    public void gpsFixesBecomeNaviLocations() {
        LocationAdapter adapter = new LocationAdapter();
        List<NaviLocation> got = new ArrayList<>();
        adapter.setLocationObserver(got::add);
        adapter.onLocationChanged(fix(LocationFix.PROVIDER_GPS, 1000, 39.9, 90), 0, "");
        // This fix is 500 ms after the first at the same latitude, which is under 700 ms, so it is
        // dropped.
        adapter.onLocationChanged(fix(LocationFix.PROVIDER_GPS, 1500, 39.9, 90), 0, "");
        // The latitude moved to 39.91, so this fix passes even 100 ms later. Its bearing of 0 is
        // replaced by the previous 90.
        adapter.onLocationChanged(fix(LocationFix.PROVIDER_GPS, 1600, 39.91, 0), 0, "");
        // A network fix is dropped whatever its time or place.
        adapter.onLocationChanged(fix(LocationFix.PROVIDER_NETWORK, 3000, 40, 10), 0, "");

        assertEquals(2, got.size());
        // A fix whose raw data is SOURCE_TYPE_2 gives a sourceType of 2.
        assertEquals(2, got.get(0).sourceType);
        assertEquals(39.91, got.get(1).latitude, 0);
        assertEquals(90, got.get(1).bearing, 0);
        // getNaviLocation returns the last delivered location, not the dropped network fix.
        assertEquals(39.91, adapter.getNaviLocation().latitude, 0);
    }
}
