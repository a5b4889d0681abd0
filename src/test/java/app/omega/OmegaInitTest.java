/*
 * Calls StatisticsReporter once and reads the last line logged under the Omega tag. The test
 * relies on the application's start-up setup having added source_type. The event name, page and
 * source type must appear, and statistics_content must not.
 */
package app.omega;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.stats.StatisticsReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The application sets up analytics at start, so the events the app sends carry source_type 2. */
@RunWith(RobolectricTestRunner.class)
public class OmegaInitTest {

    @Test
    public void eventsSentByTheAppCarryTheSourceTypeAddedAtStart() {
        StatisticsReporter.trackPageStatistics("msg_box", null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        // Taking the newest entry means earlier logs under the same tag do not matter.
        String event = logs.get(logs.size() - 1).msg;
        assertTrue(event, event.startsWith("hh_msg_item_sw "));
        assertTrue(event, event.contains("source_type=2") && event.contains("page=msg_box"));
        assertFalse(event, event.contains("statistics_content"));
    }
}
