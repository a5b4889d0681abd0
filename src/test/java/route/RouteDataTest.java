/*
 * Checks RouteData, a route record that holds pass points, time windows kept by a
 * TimeWindowManager, and traffic events. One test moves the current pass point through the list
 * and past its end, updating windows along the way, and then clears the points. One test turns
 * traffic events into a LineStatus. One test checks which default window TimeWindowManager.reset
 * and clearPassPoints restore.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.mapevent.TrafficEvent;

import com.didi.map.outer.model.LineStatus;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A route record moves through its pass points and keeps a time window for each. */
@RunWith(RobolectricTestRunner.class)
public class RouteDataTest {

    /**
     * Builds a pass point with only its id and key set.
     */
    private static RoutePoint point(int id, int key) {
        RoutePoint p = new RoutePoint();
        p.id = id;
        p.key = key;
        return p;
    }

    @Test
    public void passPointWindowsFollowTheCurrentPoint() {
        RouteData route = new RouteData(2, 300);
        route.addPassPoints(Arrays.asList(point(11, 0), point(12, 1)));
        // Built with (2, 300), window 1 starts at 120 and no point is current yet, shown by -1.
        assertEquals(120, route.getWindowManager().getWindow(1).getStart());
        assertEquals(-1, route.getCurrentPointId());

        // The moves return 2, 2, 1 and then 0 once past the end, where the current id goes back to
        // -1.
        assertEquals(2, route.moveToNextPassPoint());
        assertEquals(11, route.getCurrentPointId());
        // After the first move, an update to window 0 is refused, while window 1 accepts the 30 to
        // 90 range.
        assertFalse(route.tryUpdateWindow(0, 5, 6));
        assertTrue(route.tryUpdateWindow(1, 30, 90));
        assertEquals(90, route.getWindowManager().getWindow(1).getEnd());

        assertEquals(2, route.moveToNextPassPoint());
        assertEquals(1, route.moveToNextPassPoint());
        assertEquals(-1, route.getCurrentPointId());
        assertEquals(0, route.moveToNextPassPoint());

        // Clearing resets the index to -1 and drops the windows, so window 1 no longer exists.
        route.clearPassPoints();
        assertEquals(-1, route.getCurrentIndex());
        assertNull(route.getWindowManager().getWindow(1));
    }

    @Test
    public void trafficEventsBecomeLineStatus() {
        RouteData route = new RouteData(1, 60);
        // With no traffic events, toLineStatus returns null rather than an empty status.
        assertNull(route.toLineStatus());
        TrafficEvent event = new TrafficEvent();
        event.coorStart = 3;
        event.coorEnd = 9;
        event.lineColor = 0xFFFF0000;
        event.status = 2;
        event.lineWidth = 8;
        route.trafficEvents.add(event);
        // One event becomes one item that carries the event's coorEnd and its lineWidth as width.
        LineStatus status = route.toLineStatus();
        assertEquals(1, status.items.size());
        assertEquals(9, status.items.get(0).coorEnd);
        assertEquals(8, status.items.get(0).width);
    }

    @Test
    public void resetRestoresTheDefaultWindowTheManagerWasBuiltWith() {
        RouteData route = new RouteData(2, 300);
        route.trafficTagCount = 5;
        // This manager is built after trafficTagCount is set to 5, and reset returns its default
        // to start 5, end 300, not to the updated 30 to 90 and not to 120.
        TimeWindowManager manager = new TimeWindowManager(route);
        assertTrue(manager.updateDefaultWindow(30, 90));
        manager.reset();
        assertEquals(5, manager.getDefaultWindow().getStart());
        assertEquals(300, manager.getDefaultWindow().getEnd());

        RouteData tagsLater = new RouteData(2, 300);
        tagsLater.trafficTagCount = 5;
        tagsLater.clearPassPoints();
        // Setting the count on a route whose manager already exists leaves the default start at
        // 120, even after clearPassPoints.
        assertEquals(120, tagsLater.getWindowManager().getDefaultWindow().getStart());
    }
}
