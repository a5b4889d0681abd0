/*
 * Sends three events through PayTrackerImpl and reads what reaches the log under the Omega tag;
 * only the named event built through startEvent is expected to appear.
 */
package app.selvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The pay tracker sends named events with their non-null values and drops unnamed ones. */
@RunWith(RobolectricTestRunner.class)
public class PayTrackerImplTest {

    @Test
    public void sendsNamedEventsAndDropsTheRest() {
        PayTracker tracker = new PayTrackerImpl();
        // Cleared after construction so that only the events below are counted.
        ShadowLog.clear();

        // The empty name is dropped even with values, and pay_none with null values also logs
        // nothing, since exactly one line is expected.
        tracker.trackEvent("", Collections.singletonMap("a", 1));
        tracker.trackEvent("pay_none", null);
        // The null pmn value leaves its key out, and the true flag is written as 1.
        tracker.startEvent("pay_sw").putSeKey("se1").putPmn(null).putFlag("first", true).send();

        assertEquals(1, ShadowLog.getLogsForTag("Omega").size());
        String event = ShadowLog.getLogsForTag("Omega").get(0).msg;
        assertTrue(event, event.startsWith("pay_sw "));
        assertTrue(event, event.contains("se=se1") && event.contains("first=1") && !event.contains("pmn"));
    }
}
