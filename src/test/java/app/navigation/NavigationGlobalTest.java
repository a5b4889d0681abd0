/*
 * Exercises NavigationGlobal's static ids, its tracking URL builder and its GPS point cache.
 * Starting navigation creates a trace id of 32 uppercase hex digits, which appears in the last
 * Omega log line, and the session id has the same form but a different value. The tracking URL
 * keeps the original query and adds caller_id and a 64-character log_id, while an empty URL gives
 * null. Adding 21 fixes leaves 20, with the first one gone.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Trace and session ids are 32-digit MD5 hex that the getters read and the nav-start event carries, tracking URLs get the ids, and the GPS cache keeps the last 20 fixes. */
@RunWith(RobolectricTestRunner.class)
public class NavigationGlobalTest {
    @After
    public void reset() {
        NavigationGlobal.clearGpsPointCache();
        // Resets the static state for later tests by clearing the GPS cache and emptying the trace
        // id.
        NavigationGlobal.traceId = "";
    }

    @Test
    public void idsUrlsAndGpsCache() {
        NavigationGlobal.NavigationTracker.trackNavStart("d1", "t1", "o1");
        String trace = NavigationGlobal.getTraceId();
        assertTrue(trace.matches("[0-9A-F]{32}"));
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Omega");
        assertTrue(events.get(events.size() - 1).msg.contains("traceid=" + trace));
        NavigationGlobal.generateSessionId();
        assertTrue(NavigationGlobal.sessionId.matches("[0-9A-F]{32}"));
        assertNotEquals(trace, NavigationGlobal.sessionId);

        // An empty base URL gives null rather than a URL that holds only the added parameters.
        assertNull(NavigationGlobal.buildTrackingUrl(""));
        Uri url = Uri.parse(NavigationGlobal.buildTrackingUrl("http://127.0.0.1/track?a=1"));
        assertEquals("1", url.getQueryParameter("a"));
        assertEquals("android.sdk", url.getQueryParameter("caller_id"));
        assertEquals(64, url.getQueryParameter("log_id").length());

        LocationFix first = new LocationFix();
        NavigationGlobal.addGpsPoint(first);
        // Adds 21 points in all against 20 slots; the first point is the one no longer in the
        // cache.
        for (int i = 0; i < 20; i++) {
            NavigationGlobal.addGpsPoint(new LocationFix());
        }
        assertEquals(20, NavigationGlobal.getGpsPointCache().size());
        assertTrue(!NavigationGlobal.getGpsPointCache().contains(first));
        NavigationGlobal.clearGpsPointCache();
        assertTrue(NavigationGlobal.getGpsPointCache().isEmpty());
    }
}
