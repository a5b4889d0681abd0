/*
 * Checks two logging paths through ShadowLog. Reading a toggle's param makes the toggle SDK's
 * records appear as Omega-tagged lines starting "apollo_log " and "apollo_error ". TaggedLogger
 * writes under the NLogger tag. Each test clears ShadowLog first so only its own lines are seen.
 */
package gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import app.service.TaggedLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The application hands the toggle SDK's log records to ApolloLogForwarder, which tracks
 * them as the events apollo_log and apollo_error; the tagged logger prefixes its module tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ApolloLogForwarderTest {

    @Test
    public void toggleSdkRecordsAreTrackedAsEvents() {
        Apollo.setToggle("c2_log_toggle", true, Collections.singletonMap("level", "high"));
        // Setting the toggle may log too; clearing here keeps only what the read below produces.
        ShadowLog.clear();

        int level = Apollo.getToggle("c2_log_toggle").getExperiment().getParam("level", 0);

        // Reading "level" as an int gives the default 0, though the toggle stores the string
        // "high".
        assertEquals(0, level);
        List<String> events = lines("Omega");
        // The collected lines are the failure message, so a failure shows everything that was
        // logged.
        assertTrue(events.toString(), has(events, "apollo_log ", "toggle=c2_log_toggle"));
        assertTrue(events.toString(), has(events, "apollo_error ", "level=high"));
    }

    @Test
    public void taggedLoggerPrefixesOnlyANonEmptyTag() {
        ShadowLog.clear();
        TaggedLogger.createWithTag("Net").warn("ok");
        TaggedLogger.createWithTag("").warn("plain");

        // A non-empty tag is wrapped as "===Net=== " before the message; an empty tag leaves the
        // message bare.
        assertEquals(java.util.Arrays.asList("===Net=== ok", "plain"), lines("NLogger"));
    }

    /**
     * Returns the messages logged under the tag, in logging order.
     */
    private static List<String> lines(String tag) {
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            result.add(item.msg);
        }
        return result;
    }

    /**
     * True if some line both starts with start and contains part anywhere.
     */
    private static boolean has(List<String> lines, String start, String part) {
        for (String line : lines) {
            if (line.startsWith(start) && line.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
