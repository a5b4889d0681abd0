/*
 * Tests PoiUtils. breakLine splits a bubble label into at most two lines without splitting a
 * bracketed group and reports the line count. findPoiAtLocation picks the POI whose coordinates
 * equal a given position.
 */
package map.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;

import java.util.Arrays;

/** Bubble labels break into two lines without splitting brackets; a POI is found at a position. */
public class PoiUtilsTest {
    @Test
    public void breaksLabelsAndMatchesPositions() {
        // This one-element array is an out-parameter that receives the line count of each
        // breakLine call.
        int[] lines = new int[1];
        // The nine characters before "(" stay on the first line, and the whole bracketed group
        // moves to the second, so the count is 2.
        assertEquals("一二三四五六七八九\n(十一二)", PoiUtils.breakLine("一二三四五六七八九(十一二)", lines));
        assertEquals(2, lines[0]);
        // A lone closing bracket with no opening one gives no break point, so the label stays on
        // one line.
        assertEquals("一二三四五六七八九十)", PoiUtils.breakLine("一二三四五六七八九十)", lines));
        assertEquals(1, lines[0]);
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.lat = 39.9;
        info.lng = 116.4;
        RpcPoi poi = new RpcPoi(info);
        // The match returns the same instance whose latitude and longitude equal the position.
        assertSame(poi, PoiUtils.findPoiAtLocation(Arrays.asList(poi), new LatLng(39.9, 116.4)));
    }
}
