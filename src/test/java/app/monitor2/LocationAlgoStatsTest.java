/*
 * Drives the location statistics and the memory collector through their static state. One test
 * feeds four location timestamps with the upload toggle on and reads the last Omega log line as
 * the reported event. The other calls the memory collector twice with equal order ids. Because all
 * of this state is static, tearDown turns the toggle off and clears the timestamps, counters,
 * order id and memory window start after each test.
 */
package app.monitor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import order.OrderState;
import vdr.location.LocationConfigKeys;

/** Location gaps and counts become one event per 15-minute window; the memory report restarts its window only for another order. */
@RunWith(RobolectricTestRunner.class)
public class LocationAlgoStatsTest {

    @After
    public void tearDown() {
        Apollo.setToggle(LocationConfigKeys.ESKF_OMEGA_UPLOAD_KEY, false, null);
        LocationAlgoStats.clearTimestamps();
        LocationAlgoStats.resetStats();
        OrderState.orderId = "";
        MemoryCollector.lastCollectStartMs = 0;
    }

    @Test
    public void aWindowOfLocationsIsReportedWithItsGaps() {
        Apollo.setToggle(LocationConfigKeys.ESKF_OMEGA_UPLOAD_KEY, true, null);
        OrderState.orderId = "o-7";
        LocationAlgoStats.clearTimestamps();
        LocationAlgoStats.resetStats();
        // The timestamps are 1000, 2000 and 5000, then 1000 plus 900000 ms, a full 15-minute
        // window after the first. The expected map holds 2000=3000 and 5000=896000, the gaps that
        // follow 2000 and 5000; the 1000 ms gap after the first fix is not in it.
        for (long ts : new long[]{1_000L, 2_000L, 5_000L, 1_000L + 15 * 60 * 1000L}) {
            DidiVDRLocation location = new DidiVDRLocation();
            location.ts = ts;
            LocationAlgoStats.recordLocation(location);
        }

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        String event = logs.get(logs.size() - 1).msg;
        assertTrue(event, event.startsWith(LocationAlgoStats.eventName + " "));
        assertTrue(event, event.contains("loc_total_count=4") && event.contains("delay_info_array={2000=3000, 5000=896000}")
                && event.contains("order_id=o-7"));
        // After the report the location count is back to 0, so the next window starts counting
        // afresh.
        assertEquals(0, LocationAlgoStats.locationCount);
    }

    @Test
    public void theSameOrderIdInAnotherStringKeepsTheMemoryWindow() {
        // new String gives two distinct objects with equal contents, so the order ids are compared
        // by content. The second call at 5000 therefore keeps the window started at 1000.
        OrderState.orderId = new String("o-9");
        MemoryCollector.collectAndUpload(1_000L);
        OrderState.orderId = new String("o-9");
        MemoryCollector.collectAndUpload(5_000L);
        assertEquals(1_000L, MemoryCollector.lastCollectStartMs);
    }
}
