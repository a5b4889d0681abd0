/*
 * Sends three failures for "sug" and counts the lines logged under the Omega tag. The call passing
 * true logs nothing. An IOException reports type=1 and an IllegalStateException reports type=2.
 */
package app.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;

/** A first attempt of type 0 is not reported; retries report 1 for a network error and 2 otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PoiTrackerTest {
    @Test
    public void retriesReportTheKindOfFailure() {
        // Clearing first leaves only this test's Omega entries to count.
        ShadowLog.clear();
        PoiTracker.trackHttpFailure("sug", true, 0, new IOException());
        PoiTracker.trackHttpFailure("sug", false, 0, new IOException("timeout"));
        PoiTracker.trackHttpFailure("sug", false, 0, new IllegalStateException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("type=1"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.contains("type=2"));
    }
}
