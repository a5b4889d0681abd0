/*
 * Checks distances in metres between map points and between plain coordinate pairs, and the status
 * event logged for a walk line.
 */
package app.walk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.walknavigationline.model.DoubleGeo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Walk-line distances in metres, and the walk-line status event of each entrance. */
@RunWith(RobolectricTestRunner.class)
public class DistanceCalculatorTest {

    @Test
    public void distancesInMetres() {
        // One degree of latitude is about 111195 m on a sphere of radius 6371 km, checked to
        // within 1 m.
        assertEquals(111195, DistanceCalculator.INSTANCE.distanceBetween(new LatLng(10, 20), new LatLng(11, 20)), 1);
        DoubleGeo a = new DoubleGeo();
        a.lat = 48.8566;
        a.lng = 2.3522;
        DoubleGeo b = new DoubleGeo();
        b.lat = 48.8576;
        b.lng = 2.3522;
        assertEquals(111.2, DistanceCalculator.INSTANCE.distanceBetweenGeo(a, b), 1);
        // A null second point gives 0 rather than an exception.
        assertEquals(0.0, DistanceCalculator.INSTANCE.distanceBetweenGeo(a, null), 0);
    }

    @Test
    public void statusEventIsNamedByEntrance() {
        ShadowLog.clear();
        // The event name depends on the entrance, and the curve-result constant is logged as
        // status 5.
        LineStatusTracker.INSTANCE.trackStatus("o-1", LineStatusTracker.STATUS_RESULT_CURVE, "on_trip");
        assertTrue(ShadowLog.getLogsForTag("Omega").stream().anyMatch(
                l -> l.msg.startsWith("map_dropoff_walk_navigation_sw ") && l.msg.contains("orderId=o-1") && l.msg.contains("status=5")));
    }
}
