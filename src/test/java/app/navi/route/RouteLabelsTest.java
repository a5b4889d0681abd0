/*
 * Checks route name normalization, page label mapping and the speed gate in one test.
 */
package app.navi.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.navi.api.PageNames;
import app.navigation.VehicleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route and page labels, and the speed gate. */
@RunWith(RobolectricTestRunner.class)
public class RouteLabelsTest {

    @Test
    public void labelsAndGate() {
        // With the first flag true and 2, ROUTE_THREE becomes CURRENT_ROUTE. With it false, 备选1
        // under 2 becomes ROUTE_TWO and ROUTE_THREE under 3 stays. A name that is not a route
        // label, Main St, passes through unchanged.
        assertEquals(RouteNames.CURRENT_ROUTE, RouteNames.normalizeRouteName(true, 2, RouteNames.ROUTE_THREE));
        assertEquals(RouteNames.ROUTE_TWO, RouteNames.normalizeRouteName(false, 2, "备选1"));
        assertEquals(RouteNames.ROUTE_THREE, RouteNames.normalizeRouteName(false, 3, RouteNames.ROUTE_THREE));
        assertEquals("Main St", RouteNames.normalizeRouteName(true, 2, "Main St"));
        assertEquals("fullnavi", PageNames.toPageLabel(PageNames.NAVI_PAGE));
        // Unknown page names map to NONE.
        assertEquals(PageNames.NONE, PageNames.toPageLabel("other"));

        // A velocity of 1 leaves the gate inactive and 1.38 makes it active. setEnabled(false)
        // then makes isActive false even though the last speed was high enough.
        SpeedGate gate = new SpeedGate();
        VehicleState slow = new VehicleState();
        slow.velocity = 1f;
        gate.updateSpeedFlag(slow);
        assertFalse(gate.isActive());
        VehicleState moving = new VehicleState();
        moving.velocity = 1.38f;
        gate.updateSpeedFlag(moving);
        assertTrue(gate.isActive());
        gate.setEnabled(false);
        assertFalse(gate.isActive());
    }
}
