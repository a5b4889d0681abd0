/*
 * Calls EvaluateUtil.reportOptionState for options 1 and 2, then reads the tracked events back
 * from ShadowLog under the Omega tag, keeping only the hh_tripfinish_price_ck events in logged
 * order.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** A trip-end price option click is tracked on the trip-end page, as 1 for option 1 and 0 otherwise. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateUtilTest {

    @Test
    public void tracksPriceOptionClicks() {
        EvaluateUtil.reportOptionState(1);
        EvaluateUtil.reportOptionState(2);

        List<String> tracked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith("hh_tripfinish_price_ck")) {
                // Reduces each event to "1" or "0" from its order_id field; any other message is
                // kept whole so that it shows up in the assertion failure.
                tracked.add(item.msg.contains("order_id=1") ? "1" : item.msg.contains("order_id=0") ? "0" : item.msg);
            }
        }
        // Option 1 must be logged as 1, and option 2 as 0.
        assertEquals(List.of("1", "0"), tracked);
    }
}
