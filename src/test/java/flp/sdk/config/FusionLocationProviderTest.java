/*
 * Checks the provider returned by FusionLocationProvider.getInstance under the test configuration,
 * and its raw-fix path. The listener's list is read right after onRawLocation with no looper
 * idling, so the converted copy reaches onLocationChanged synchronously.
 */
package flp.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** With V3 off the default provider hands the listener a GCJ-02 copy of each raw fix and leaves the caller's fix as it was. */
@RunWith(RobolectricTestRunner.class)
public class FusionLocationProviderTest {
    @Test
    public void rawFixIsConvertedForTheListener() {
        FusionLocationProvider provider = FusionLocationProvider.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(provider instanceof DefaultLocationProvider);
        List<Location> fixes = new ArrayList<>();
        provider.setLocationListener(new FlpLocationListener() {
            // Only onLocationChanged records; the other callbacks are not under test.
            @Override public void onLocationChanged(Location location) { fixes.add(location); }
            @Override public void onStatusChanged(int status) { }
            @Override public void onFlpLocation(FLPLocation location) { }
        });
        Location raw = new Location("gps");
        raw.setLongitude(116.397);
        raw.setLatitude(39.908);
        provider.onRawLocation(raw);

        // A delta of 0 demands the raw fix be left exactly as set.
        assertEquals(116.397, raw.getLongitude(), 0);
        // At this point the conversion moves longitude by about +0.006 (116.397 to 116.403) and
        // latitude by about +0.0014 (39.908 to 39.9094), within 0.0005 degrees.
        assertEquals(116.403, fixes.get(0).getLongitude(), 0.0005);
        assertEquals(39.9094, fixes.get(0).getLatitude(), 0.0005);
    }
}
