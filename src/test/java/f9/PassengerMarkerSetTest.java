/*
 * Creates a PassengerMarkerSet on a DidiMap through MarkerFactory, then moves, fades and removes
 * it. The results are read back from the map's markers and the set's fields. The scale comes from
 * the distance passed to createMarkers and updateMarkers. The second test keeps the position
 * unchanged to check the near case.
 */
package f9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import app.log.MarkerFactory;

/** The passenger's markers are drawn, scaled linearly by distance, moved to a new point and removed. */
@RunWith(RobolectricTestRunner.class)
public class PassengerMarkerSetTest {
    @Test
    public void createsScalesMovesAndRemovesTheMarkers() {
        Context context = RuntimeEnvironment.getApplication();
        DidiMap map = new DidiMap();
        MarkerFactory factory = new MarkerFactory(context, map);
        PassengerMarkerSet set = new PassengerMarkerSet("p1", 3, 200);
        LatLng from = new LatLng(30.0, 120.0);
        set.createMarkers(factory, R.drawable.maprouter_passenger_bg_circle, R.drawable.maprouter_psger_loc_delayed, 10, from, 600);

        // One createMarkers call is expected to add five markers to the map.
        assertEquals(5, map.getMarkers().size());
        assertNotNull(set.passengerMarker.getOptions().getIcon().getBitmap(context));
        assertEquals(10, set.passengerMarker.getOptions().getZIndex(), 0f);
        // At distance 600 the expected scale is 0.566, and calculateScale(1500) gives exactly 1.0;
        // after the update at distance 100 it drops to NEAR_SCALE.
        assertEquals(0.566f, set.scale, 0.0001f);
        assertEquals(1.0f, set.calculateScale(1500), 0f);
        assertNull(set.shiningAnimatorSet);

        LatLng to = new LatLng(30.001, 120.001);
        set.updateMarkers(10, to, 100);
        // Idles three seconds of main-looper time so the queued work for the move completes before
        // positions are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(to, set.passengerMarker.getPosition());
        assertEquals(to, set.bgCircleMarker.getPosition());
        assertEquals(PassengerMarkerSet.NEAR_SCALE, set.scale, 0.0001f);

        set.setPointAlpha(0.5f);
        assertEquals(0.5f, set.pointMarker.getAlpha(), 0f);
        // Removing is expected to leave the map with no markers at all.
        set.removeAllMarkers();
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void comingNearInPlaceShinesAndTakesTheNearScale() {
        PassengerMarkerSet set = new PassengerMarkerSet("p2", 3, 200);
        LatLng at = new LatLng(30.0, 120.0);
        set.createMarkers(new MarkerFactory(RuntimeEnvironment.getApplication(), new DidiMap()),
                R.drawable.maprouter_passenger_bg_circle, R.drawable.maprouter_psger_loc_delayed, 10, at, 600);

        // Uses the same point as at creation, with distance 100. The test expects the shining
        // animation to start and the scale to reach NEAR_SCALE.
        set.updateMarkers(10, new LatLng(30.0, 120.0), 100);

        assertEquals(PassengerMarkerSet.NEAR_SCALE, set.scale, 0.0001f);
        assertNotNull(set.shiningAnimatorSet);
        set.removeAllMarkers();
    }
}
