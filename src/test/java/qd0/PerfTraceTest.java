/*
 * Checks PerfTrace, a singleton that collects map start timings and reports them as Omega log
 * entries, read here through ShadowLog under tag Omega. The test records values, reports once,
 * then resets and reports again, and expects two events in total.
 */
package qd0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The map start timings become one map_element_show_time event per trace, first values kept, -1 for steps not run. */
@RunWith(RobolectricTestRunner.class)
public class PerfTraceTest {

    @Test
    public void oneEventPerTraceWithTheFirstValues() {
        PerfTrace trace = PerfTrace.getInstance();
        // The instance is shared across tests, so it is reset first to start from empty.
        trace.reset();
        trace.recordProductId(260);
        // The second product id is ignored; the event must still carry 260, the first value kept.
        trace.recordProductId(261);
        trace.recordEventTime(PerfTrace.SPLASH_START_TIME);
        trace.recordAnnotationUpdate(116.4, 39.9, 1234L);
        trace.recordPinRequest(116.5, 40.0, 99L);
        trace.reportMapElementShow();

        List<String> events = events();
        assertEquals(1, events.size());
        String event = events.get(0);
        // map_show_time and pin_request_time are both expected at -1, so the recordPinRequest call
        // above does not by itself set pin_request_time.
        assertTrue(event, event.contains("productid=260") && event.contains("annotation_update_time=1234")
                && event.contains("splash_start_time=") && event.contains("map_show_time=-1") && event.contains("pin_request_time=-1"));

        trace.reset();
        trace.reportMapElementShow();
        assertEquals(2, events().size());
        // After reset the earlier product id is gone, so reset clears the recorded values and also
        // allows a new event.
        assertFalse(events().get(1).contains("productid=260"));
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            // Only messages that start with the event name and a space are counted, so other Omega
            // logs are skipped.
            if (item.msg.startsWith("map_element_show_time ")) {
                events.add(item.msg);
            }
        }
        return events;
    }
}
