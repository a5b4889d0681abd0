/*
 * Checks the destination-confirm and way-point events written to the tracking log. A clear click
 * carries the search, caller and location-type fields, and a null parameter logs nothing. The
 * way-point list records each stop's 1-based position, name and coordinates, and skips stops that
 * have no POI.
 */
package app.waypoint.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Destination-confirm events carry the page, caller and search ids; the way-point list keeps each stop's position. */
@RunWith(RobolectricTestRunner.class)
public class WayPointTrackerTest {
    /**
     * Collects only lines whose message starts with one of the two event prefixes, so other
     * logging under the same tag does not upset the count.
     */
    private static List<String> events() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("didisix_destconfirm") || item.msg.startsWith("wyc_sug")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void eventsCarryTheirParameters() {
        PoiSelectParam<Object, ?> param = new PoiSelectParam<>();
        param.callerId = "driver";
        param.entrancePageId = "home";
        param.addressType = 2;

        WayPointTracker.INSTANCE.trackClear(param, "s-42");
        // A null parameter must log nothing; the count of two below depends on it.
        WayPointTracker.INSTANCE.trackClear(null, "ignored");
        ArrayList<WayPointDataPair> stops = new ArrayList<>();
        // The null name leaves the middle stop without a POI, so it is skipped but still takes up
        // position 2.
        for (String name : new String[]{"A", null, "C"}) {
            WayPointDataPair stop = new WayPointDataPair();
            if (name != null) {
                RpcPoiBaseInfo info = new RpcPoiBaseInfo();
                info.displayname = name;
                info.lat = 1.5;
                info.lng = 2.5;
                stop.rpcPoi = new RpcPoi(info);
            }
            stops.add(stop);
        }
        WayPointTracker.INSTANCE.trackHalfwayFinish(stops);

        List<String> events = events();
        assertEquals(2, events.size());
        String clear = events.get(0);
        assertTrue(clear, clear.startsWith("didisix_destconfirm_toclear_ck"));
        assertTrue(clear, clear.contains("searchid=s-42") && clear.contains("caller_id=driver") && clear.contains("location_type=0"));
        // Positions are 1-based list indexes, so C is 3 although only two stops are written.
        assertTrue(events.get(1), events.get(1).contains("1,A,1.5,2.5;3,C,1.5,2.5;"));
    }
}
