/*
 * Triggers a route-id parse that logs an error, checks that the loaded LogSink is a LogBridge, and
 * writes a debug line through it and an info line through MapRouterLog. It then reads the
 * "maprouter2" tag from the shadow log. Only the error and info lines are expected, so debug sits
 * below the default minimum.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.logging3.LogBridge;
import logapi.LogSink;
import nav.model.SimpleRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Map-router lines reach the "maprouter2" log at or above the minimum level (INFO by default). */
@RunWith(RobolectricTestRunner.class)
public class MapRouterLogTest {

    @Test
    public void linesAtOrAboveTheMinimumLevelReachTheMapRouterLog() {
        // "r-17" is not a plain number, so parsing returns 0 and logs the E line expected below.
        assertEquals(0, new SimpleRoute("r-17", "A", "").parseRouteId());
        LogSink sink = spi.ProviderLoader.load(LogSink.class).get();
        assertTrue(sink instanceof LogBridge);
        // Debug is below INFO and must not appear in the collected lines.
        sink.d("nav", "debug line");
        MapRouterLog.info("nav", "route shown");

        List<String> lines = new ArrayList<>();
        // Each message carries a level letter and the bracketed source tag, for example "I/[nav] :
        // route shown".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("maprouter2")) {
            lines.add(item.msg);
        }
        assertEquals(List.of("E/[SimpleRoute] : parse route id to long failed! r-17", "I/[nav] : route shown"), lines);
    }
}
