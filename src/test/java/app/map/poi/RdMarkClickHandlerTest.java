/*
 * Builds a click handler over a map page controller and clicks a marker detail that carries a POI
 * at 39.9, 116.4, then idles the main looper. It checks that the POI selection singleton holds
 * that POI with its operation and source, and that the camera target moved there. The second test
 * clicks a detail with a null POI and expects the camera latitude unchanged.
 */
package app.map.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.map.controller.MapPageController;
import app.map.model.MarkerDetail;

/** A clicked POI marker selects its POI as "click_poi" from "frontend" and moves the camera onto it. */
@RunWith(RobolectricTestRunner.class)
public class RdMarkClickHandlerTest {
    @Test
    public void clickSelectsPoiAndMovesCamera() {
        Map map = new Map(RuntimeEnvironment.getApplication(), MapVendor.DIDI);
        RdMarkClickHandler handler = new RdMarkClickHandler(new MapPageController(map), null, new RdMarkerInfo());
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = 39.9;
        info.lng = 116.4;
        RpcPoi poi = new RpcPoi(info);

        handler.onClick(new MarkerDetail(poi));
        // Runs any work the click posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The selection is a process-wide singleton, so it holds whatever the last click selected.
        PoiSelectManager selection = PoiSelectManager.getInstance();
        assertSame(poi, selection.selectedPoi);
        assertEquals("click_poi", selection.operation);
        assertEquals("frontend", selection.source);
        assertEquals(39.9, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(116.4, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void clickWithoutPoiLeavesCameraWhereItIs() {
        Map map = new Map(RuntimeEnvironment.getApplication(), MapVendor.DIDI);
        RdMarkClickHandler handler = new RdMarkClickHandler(new MapPageController(map), null, new RdMarkerInfo());
        // Records the starting latitude so the check does not depend on the map's default camera.
        double latitude = map.getCameraPosition().target.latitude;

        // A detail without a POI must neither throw nor move the camera.
        handler.onClick(new MarkerDetail(null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(latitude, map.getCameraPosition().target.latitude, 1e-9);
    }
}
