/*
 * Checks three navigation wrappers built on a shared Map: the trip-sync route view, the trip-sync
 * driver wrapper and the turn-by-turn controller. Each test puts a wrapper into a working state
 * and then changes the map's vendor with setMapVendor. The assertions show that each wrapper
 * reacts to that change by resetting. It drops its order stage, its started flag or its car
 * position, and the controller also replaces its engine object.
 */
package app.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.internal.navi.NaviEngine;

import app.route.model.LocationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trip-sync route view, trip-sync driver, turn-by-turn control. */
@RunWith(RobolectricTestRunner.class)
public class NaviEnginesTest {
    /**
     * The Robolectric application context used to build every Map and wrapper.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Makes a LocationState with only latitude and longitude set, which is enough for the location
     * callbacks to yield a car position.
     */
    private static LocationState fix(double lat, double lng) {
        LocationState s = new LocationState();
        s.latitude = lat;
        s.longitude = lng;
        return s;
    }

    @Test
    public void naviViewKeepsOrderAndIsRebuiltOnVendorChange() {
        Map map = new Map(ctx, MapVendor.TENCENT);
        NaviView view = new NaviView(ctx, map, "serving");
        LatLng driver = new LatLng(39.9, 116.3);
        // The view keeps order stage 4 and the given driver position. After the vendor change the
        // stage reads 0 again.
        view.setOrderProperty("o1", 4, 0, new LatLng(39.8, 116.2), new LatLng(40.0, 116.5), driver, "r1", 0L);
        view.show();
        assertTrue(view.isShown());
        assertEquals(4, view.getOrderStage());
        assertEquals(driver, view.getCurrentDriverPosition());

        map.setMapVendor(MapVendor.DMAP_ONLY);
        assertFalse(view.isShown());
        assertEquals(0, view.getOrderStage());
        view.destroy();
    }

    @Test
    public void driverWrapperStartsAndDropsDriverOnVendorChange() {
        Map map = new Map(ctx, MapVendor.DIDI);
        SctxDriverWrapper wrapper = new SctxDriverWrapper(ctx, map);
        // start marks trip sync as started, and the later location update becomes the car
        // position.
        wrapper.start("o1", 260, 300);
        assertTrue(wrapper.isSctxStarted());
        wrapper.onLocationChanged(fix(39.9, 116.3), 0, "");
        assertEquals(39.9, wrapper.getCarPosition().latitude, 0);

        map.setMapVendor(MapVendor.DMAP_ONLY);
        assertFalse(wrapper.isSctxStarted());
        assertNull(wrapper.getCarPosition());
    }

    @Test
    public void controllerFillsLastLocationAndRebuildsEngine() {
        Map map = new Map(ctx, MapVendor.DIDI);
        NavigationController controller = new NavigationController(ctx, map);
        NavigationController.DriverRouteRequest request =
                new NavigationController.DriverRouteRequest(new LatLng(39.9, 116.3), new LatLng(40.0, 116.5));
        request.speed = 5.5;
        request.timestamp = 1234L;
        // calculateRoute returns false here, yet request.lastLocation has already been filled from
        // the origin, speed and timestamp. The speed appears as 5.5f.
        assertFalse(controller.calculateRoute(request, null));
        assertEquals(39.9, request.lastLocation.latitude, 0);
        assertEquals(5.5f, request.lastLocation.speed, 0);
        assertEquals(1234L, request.lastLocation.elapsedTime);

        controller.reportLocation(fix(39.95, 116.4), 0, "");
        assertEquals(116.4, controller.getCarPosition().longitude, 0);
        // Keeps the current engine so the test can show that the switch to TENCENT replaces it
        // with a different object and forgets the reported car position.
        NaviEngine before = controller.getNavi();
        map.setMapVendor(MapVendor.TENCENT);
        assertNotSame(before, controller.getNavi());
        assertNull(controller.getCarPosition());
        controller.onDestroy();
    }
}
