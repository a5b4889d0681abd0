/*
 * Tests the conversion of a route traffic event point into a map traffic icon. Every field is
 * copied across, null input gives null, and the fake flag decides visibility.
 */
package map.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;

/** A route traffic event becomes an icon with its ids and position, visible unless fake. */
public class MapTrafficIconTest {
    @Test
    public void routePointBecomesAnIcon() {
        // A null point yields no icon rather than an exception.
        assertNull(MapTrafficIcon.fromRoutePoint(null));
        // Each field gets a distinct value, so a field copied into the wrong place would fail its
        // own assertion.
        TrafficEventRoutePoint point = new TrafficEventRoutePoint();
        point.eventId = 42L;
        point.mSubId = 3;
        point.mType = MapTrafficIcon.KIND_5;
        point.coorIdx = 17;
        point.shapeOffset = 4;
        point.pos = new LatLng(31.2, 121.5);
        point.mRouteId = 9001L;
        point.distributeType = 2;

        MapTrafficIcon icon = MapTrafficIcon.fromRoutePoint(point);
        assertEquals(42L, icon.eventId);
        assertEquals(3, icon.subId);
        assertEquals(MapTrafficIcon.KIND_5, icon.type);
        // isFake was left at its default, so the icon is visible.
        assertTrue(icon.visible);
        assertEquals(17, icon.coorIdx);
        assertEquals(4, icon.shapeOffset);
        assertEquals(new LatLng(31.2, 121.5), icon.pos);
        assertEquals(9001L, icon.routeId);
        assertEquals(2, icon.distributeType);

        // The same point is reused with only the fake flag changed, so any change in the new icon
        // comes from that flag alone.
        point.isFake = true;
        assertFalse(MapTrafficIcon.fromRoutePoint(point).visible);
    }
}
