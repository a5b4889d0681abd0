/*
 * Exercises DIDILocationManagerImpl through its request, remove and recover calls, with a fresh
 * singleton for each test. setUp drains what application start posted, stops it and nulls the
 * static instance; tearDown stops and nulls again, so each test's getInstance builds a new
 * manager. One listener collects results as strings. Most steps are followed by idling the main
 * looper, because start-up and delivery are posted there.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.didichuxing.bigdata.dp.locsdk.recover.LocRecoveryManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The location manager core starts its center on a tagged request and hands platform fixes on; an untagged one is refused. */
@RunWith(RobolectricTestRunner.class)
public class DIDILocationManagerImplTest {
    /**
     * Fixes are recorded as "fix " plus the latitude and errors as "error " plus the code, so each
     * test compares a single list of strings.
     */
    private final List<String> events = new ArrayList<>();
    private final DIDILocationListener listener = new DIDILocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            events.add("fix " + location.getLatitude());
        }

        @Override
        public void onLocationError(int errCode, ErrInfo errInfo) {
            events.add("error " + errCode);
        }

        @Override
        public void onStatusUpdate(String provider, int status, String description) {
        }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the application's start posts requests to the current instance: run and stop them first
        shadowOf(Looper.getMainLooper()).idle();
        DIDILocationManagerImpl.getInstance(app).stopLocService();
        // Nulling the static instance makes the test's getInstance build a new manager with no
        // leftover listeners.
        DIDILocationManagerImpl.instance = null;
    }

    @After
    public void tearDown() {
        // Stops whatever the test started before dropping the instance, so no service keeps
        // posting work into the next test.
        DIDILocationManagerImpl.instance.stopLocService();
        DIDILocationManagerImpl.instance = null;
    }

    @Test
    public void taggedRequestGetsPlatformFix() {
        DIDILocationManagerImpl manager = DIDILocationManagerImpl.getInstance(app);
        DIDILocationUpdateOption option = manager.createUpdateOption();
        option.setTag("home_page");
        // A tagged request returns 0, and the center is running only after the main looper has run
        // the posted start.
        assertEquals(0, manager.requestLocationUpdates(listener, option));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isRunning());

        simulateFix();
        assertEquals(Collections.singletonList("fix 39.9"), events);

        // Removing the only listener stops the manager once the looper runs.
        manager.removeLocationListener(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isRunning());
    }

    @Test
    public void secondRecoveryKeepsTheWaitingListener() {
        DIDILocationManagerImpl manager = DIDILocationManagerImpl.getInstance(app);
        DIDILocationUpdateOption option = manager.createUpdateOption();
        option.setTag("home_page");
        manager.requestLocationUpdates(listener, option);
        shadowOf(Looper.getMainLooper()).idle();
        // Two degrade recoveries are issued back to back, each with 1000; idling two seconds runs
        // whatever they posted, after which the listener registered before them still gets the
        // next fix and the manager keeps running.
        manager.recoverWithStrategy(LocRecoveryManager.RecoveryStrategy.DEGRADE, "first", 1000);
        manager.recoverWithStrategy(LocRecoveryManager.RecoveryStrategy.DEGRADE, "second", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(manager.isRunning());

        simulateFix();
        assertEquals(Collections.singletonList("fix 39.9"), events);
    }

    /**
     * The fix time is set to now, and its latitude 39.9 is what the listener records; idling
     * delivers the callback before the caller asserts.
     */
    private void simulateFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void untaggedRequestIsRefusedWith202() {
        DIDILocationManagerImpl manager = DIDILocationManagerImpl.getInstance(app);
        // With no tag set, the request returns -1 at once; the 202 error arrives only after the
        // looper runs, and the center never starts.
        assertEquals(-1, manager.requestLocationUpdates(listener, manager.createUpdateOption()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("error 202"), events);
        assertFalse(manager.isRunning());
    }
}
