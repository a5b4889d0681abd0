/*
 * The first test resets the helper and location-manager singletons, grants fine location
 * permission and adds a listener. It feeds one GPS fix through the shadow location manager, then
 * advances the main looper 31 s with no further fix. It expects start, the fix and error 1000 in
 * that order, and it checks that the channel resolves to "1". The second test builds a helper
 * directly and delivers a fix straight into its internal listener; the app listener removes itself
 * inside that callback.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home page's listeners get the platform's fixes, and an error 1000 after 31 s without one; the channel code follows the package. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    @Test
    public void listenerGetsFixesThenTimeout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Clearing both static instances makes getInstance build fresh objects bound to this
        // test's application. The manager's field is private, hence the reflection.
        LocationHelper.instance = null;
        Field manager = DIDILocationManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        // Drains tasks already posted to the main looper before the location service is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        DIDILocationManagerImpl.getInstance(app).stopLocService();
        LocationHelper helper = LocationHelper.getInstance(app);
        List<String> events = new ArrayList<>();
        LocationHelper.LocationListener listener = new LocationHelper.LocationListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onError(int code, ErrInfo errInfo) { events.add("error " + code); }
            @Override public void onLocation(DIDILocation loc) { events.add("fix " + loc.getLatitude()); }
            @Override public void onStatusUpdate(String provider, int status, String description) { }
        };
        // The helper returns 0 for this first registration.
        assertEquals(0, helper.addListener(listener));
        // Runs the work posted by the registration, which yields "start" ahead of the simulated
        // fix.
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // The shadow delivers the fix as if the GPS provider had reported it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Advances the looper clock 31 s in one step, so the error is delivered without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Removing the listener before the assertions keeps later callbacks out of the recorded
        // events.
        helper.removeListener(listener);

        assertEquals(List.of("start", "fix 31.2", "error 1000"), events);
        assertEquals("1", AppChannelResolver.resolveChannel(app));
    }

    @Test
    public void listenerCanRemoveItselfOnAFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Constructed directly, bypassing the singleton, so this test shares no helper with the
        // other one.
        LocationHelper helper = new LocationHelper(app);
        List<String> events = new ArrayList<>();
        LocationHelper.LocationListener listener = new LocationHelper.LocationListener() {
            @Override public void onStart() { }
            @Override public void onError(int code, ErrInfo errInfo) { }
            // Removes itself during dispatch, which checks that the helper tolerates its listener
            // set changing while it delivers a fix.
            @Override public void onLocation(DIDILocation loc) { events.add("fix"); helper.removeListener(this); }
            @Override public void onStatusUpdate(String provider, int status, String description) { }
        };
        helper.addListener(listener);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Calling the helper's own listener delivers a fix without going through the platform
        // location manager.
        helper.locationListener.onLocationChanged(new DIDILocation(fix));
        helper.stop();

        // Exactly one fix is recorded, and stop produces no further callbacks.
        assertEquals(List.of("fix"), events);
    }
}
