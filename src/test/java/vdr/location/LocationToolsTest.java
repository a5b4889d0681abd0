/*
 * Checks several location helpers: coordinate conversion and distance, the Wi-Fi wrapper read
 * against Robolectric's shadow WifiManager, and a log router with a pluggable sink. It also covers
 * the permission check, the accelerometer averager and its static state, and NMEA handling in the
 * location history.
 */
package vdr.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;
import com.didichuxing.bigdata.dp.locsdk.WifiManagerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import flp.sdk.config.LocationHistory;
import geo.CoordUtils;

/** GCJ-02 offsets and the region test; the Wi-Fi facade the application starts; log routing and the location permission check. */
@RunWith(RobolectricTestRunner.class)
public class LocationToolsTest {
    @Test
    public void chinaPointsAreOffsetOthersKept() {
        double[] beijing = CoordUtils.convert(116.397, 39.908);
        // Both coordinates of this point shift, by about 0.0062 degrees of longitude and 0.0014
        // degrees of latitude, each within 0.0005. The returned array puts longitude first.
        assertEquals(0.0062, beijing[0] - 116.397, 0.0005);
        assertEquals(0.0014, beijing[1] - 39.908, 0.0005);
        assertArrayEquals(new double[]{2.35, 48.85}, CoordUtils.convert(2.35, 48.85), 0);
        assertTrue(EvilTransform.isOutOfChina(121.5, 25.03));
        // 1000 / 111000 degrees of latitude, about 0.009009, is roughly one kilometre, so the
        // distance must come within 10 metres of 1000.
        assertEquals(1000, EvilTransform.distance(116.4, 39.9, 116.4, 39.9 + 1000 / 111_000.0), 10);
    }

    @Test
    public void wifiFacadeReadsTheSystemAfterStart() {
        Application app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        assertTrue(WifiManagerWrapper.getInstance().isWifiEnabled());
        assertTrue(WifiManagerWrapper.getInstance().getScanResults().isEmpty());
    }

    @Test
    public void logsGoToTheSinkAndPermissionIsChecked() {
        List<String> lines = new ArrayList<>();
        LogRouter router = new LogRouter();
        // "lost" is reported before any sink is set, so it is dropped and never reaches the list.
        router.report("lost");
        router.setLogger(new LogSink() {
            @Override public void write(String msg) { lines.add("write " + msg); }
            @Override public void log(String msg) { lines.add("log " + msg); }
        });
        router.report("a");
        router.log("b");
        assertEquals(List.of("write a", "log b"), lines);

        Application app = RuntimeEnvironment.getApplication();
        assertFalse(LocationPermissions.hasLocationPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(LocationPermissions.hasLocationPermission(app));
    }

    @Test
    public void meansLeaveTheCallersSampleAndHistoryIsCapped() {
        // lastAccelTime is static, so it is reset to give this test a known starting point.
        SensorSampleAverager.lastAccelTime = 0;
        float[] first = {1, 1, 1};
        assertTrue(SensorSampleAverager.filterAccel(first, 1000));
        // A sample 10 ms after the accepted one returns false, while one 40 ms after it returns
        // true. The expected mean of 4 matches (3 + 5) / 2.
        assertFalse(SensorSampleAverager.filterAccel(new float[]{3, 3, 3}, 1010));
        assertTrue(SensorSampleAverager.filterAccel(new float[]{5, 5, 5}, 1040));
        // The caller's first array is left as it was given, so the averager does not write into
        // its input.
        assertArrayEquals(new float[]{1, 1, 1}, first, 0);
        assertEquals(4, SensorSampleAverager.accelAverage[0], 0);

        LocationHistory history = new LocationHistory(RuntimeEnvironment.getApplication());
        CopyOnWriteArrayList<LocationHistory.NmeaMessage> list = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Seven sentences, with timestamps 0 to 6, are enough to reach the cap.
            history.addMessage(list, "$GPGGA," + i, i);
        }
        assertEquals(LocationHistory.MAX_SENTENCES, list.size());
    }

    @Test
    public void gpsBearingIsTheRmcCourseAtTheLastPosition() {
        LocationHistory history = new LocationHistory(RuntimeEnvironment.getApplication());
        android.location.Location last = new android.location.Location("gps");
        // NMEA writes 4807.038 as 48 degrees 7.038 minutes and 1131.000 as 11 degrees 31 minutes,
        // so the last fix sits at the RMC sentence's position.
        last.setLatitude(history.convertNmea(4807.038));
        last.setLongitude(history.convertNmea(1131.000));
        history.setLastLocation(last);
        history.onNmeaSentence("$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", 1);
        // The RMC course field is 084.4. The GGA sentence after it carries no course and leaves
        // the bearing at 84.4.
        history.onNmeaSentence("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47", 2);
        assertEquals(84.4f, history.getGpsBearing(), 0);
    }
}
