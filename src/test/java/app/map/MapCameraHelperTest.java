/*
 * Builds a map and moves the camera without and then with loading mode, then animates to a point,
 * checking zoom and target each time. Next it runs the departure-marker check with a 500 ms delay
 * for two orders: one whose pick-up point is a millionth of a degree from the camera, and one 0.1
 * degrees away. After 600 ms on the main looper, only the near order has stopped pending
 * confirmation.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import ds.OrderModel;

/** The camera moves to the point (zoom 18 in loading mode); after the pin animation a pending order is confirmed only when the camera is on its pick-up point. */
@RunWith(RobolectricTestRunner.class)
public class MapCameraHelperTest {
    /**
     * The pick-up point is written into base_info. As the assertion before idling shows, orders
     * built this way start out pending confirmation.
     */
    private static OrderModel order(double lat, double lng) {
        OrderModel.OrderInfo info = new OrderModel.OrderInfo();
        info.base_info.lat = lat;
        info.base_info.lng = lng;
        return new OrderModel(info, true);
    }

    @Test
    public void movesTheCameraAndConfirmsOnlyAnOrderUnderIt() {
        Map map = new Map(RuntimeEnvironment.getApplication(), MapVendor.DIDI);
        double zoom = map.getCameraPosition().zoom;
        MapCameraHelper.moveCamera(map, new LatLng(30.5, 114.3), false, false);
        // With the last flag false, the zoom is left as it was.
        assertEquals(zoom, map.getCameraPosition().zoom, 0);
        MapCameraHelper.moveCamera(map, new LatLng(30.5, 114.3), false, true);
        // Loading mode forces zoom 18.
        assertEquals(18, map.getCameraPosition().zoom, 0);
        MapCameraHelper.animateCameraTo(map, new LatLng(30.6, 114.4));
        // The target is already updated when the call returns, with no looper idling.
        assertEquals(new LatLng(30.6, 114.4), map.getCameraPosition().target);

        // About 0.000001 degrees off in each axis, yet still counted as on the camera point.
        OrderModel under = order(30.600001, 114.400001);
        // 0.1 degrees of latitude is roughly 11 km away, so this order stays pending.
        OrderModel away = order(30.7, 114.4);
        MapCameraHelper.runDepartureMarkerCheck(map, new HpDepartureMarker(), under, 500);
        MapCameraHelper.runDepartureMarkerCheck(map, new HpDepartureMarker(), away, 500);
        // Before the 500 ms delay has passed, nothing is confirmed yet.
        assertTrue(under.isPendingConfirm());
        // 600 ms runs past the 500 ms delay, so the delayed checks fire.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(under.isPendingConfirm());
        assertTrue(away.isPendingConfirm());
    }
}
