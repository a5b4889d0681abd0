/*
 * Checks phase lookup and the light notifier. The numbers fit phase bounds given in hours and
 * times given in minutes, so 8 to 10 covers 480 to 599, with the end excluded. The notifier is
 * active in state 2 but not in state 3, and it passes a marker to its listener unchanged.
 */
package com.didi.hawiinav.light;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.marker.MarkerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The phase at a time, and the light notifier's active states and listener. */
@RunWith(RobolectricTestRunner.class)
public class TrafficLightCountdownDataTest {

    private static TrafficLightCountdownData.Phase phase(int start, int end) {
        TrafficLightCountdownData.Phase phase = new TrafficLightCountdownData.Phase();
        phase.start = start;
        phase.end = end;
        return phase;
    }

    @Test
    public void findsThePhaseAtATimeAndNotifiesActiveLights() {
        TrafficLightCountdownData data = new TrafficLightCountdownData();
        TrafficLightCountdownData.Phase morning = phase(8, 10);
        TrafficLightCountdownData.Phase noon = phase(10, 12);
        data.phases = Arrays.asList(morning, noon);

        // 599 minutes is 9:59, inside 8 to 10, while 600 is 10:00 and belongs to the next phase.
        assertSame(morning, data.findPhaseAt(599));
        assertSame(noon, data.findPhaseAt(600));
        // 720 is 12:00, the end of the last phase, so no phase holds it.
        assertNull(data.findPhaseAt(720));

        AtomicReference<MarkerState> told = new AtomicReference<>();
        AbstractLightNotifier notifier = new AbstractLightNotifier() { };
        notifier.setListener((requestId, marker) -> told.set(marker));
        // state is set directly here; 2 counts as active and 3 does not.
        notifier.state = 2;
        assertTrue(notifier.isActive());
        MarkerState marker = new MarkerState.Builder().setVisible(true).build();
        notifier.notifyListener(7, marker);
        assertSame(marker, told.get());
        notifier.state = 3;
        assertFalse(notifier.isActive());
    }

    @Test
    public void theEndOfAPhaseIsOutsideIt() {
        TrafficLightCountdownData.Phase morning = phase(8, 10);
        assertFalse(morning.contains(600));
        assertTrue(morning.isOutside(600));
        // 480 is 8:00, the start of the phase, so the start is inside it.
        assertFalse(morning.isOutside(480));
    }
}
