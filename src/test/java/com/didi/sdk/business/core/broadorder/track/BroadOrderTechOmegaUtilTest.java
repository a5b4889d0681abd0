/*
 * Tests the cache-timeout monitor of BroadOrderTechOmegaUtil with its toggle on and a two-second
 * timeout taken from the toggle's parameters. The monitor for o-1 is stopped after one second by
 * posting a strive result to the manager's order cache, and no report follows over five more
 * seconds. The monitor for o-2 runs three seconds unstopped and yields exactly one report. Reports
 * are counted from "Omega" log lines.
 */
package com.didi.sdk.business.core.broadorder.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

/** With kfdriver_mixing_err_report on, a broadcast-order cache left uncleared past its timeout is reported; clearing the cache (a strive result) cancels it. */
@RunWith(RobolectricTestRunner.class)
public class BroadOrderTechOmegaUtilTest {
    private static final String TOGGLE = "kfdriver_mixing_err_report";

    @After
    public void tearDown() {
        Apollo.setToggle(TOGGLE, false, null);
        // Re-reading the toggle after switching it off pushes the off state into the util, so
        // later tests do not inherit the monitor settings.
        BroadOrderTechOmegaUtil.Companion.onToggle(Apollo.getToggle(TOGGLE, false));
    }

    @Test
    public void reportsCacheTimeoutUnlessStopped() {
        Apollo.setToggle(TOGGLE, true, Collections.singletonMap("broadorder_cache_timeout", 2));
        // onToggle must follow setToggle so the util picks up the enabled state and the timeout of
        // 2.
        BroadOrderTechOmegaUtil.Companion.onToggle(Apollo.getToggle(TOGGLE, false));

        BroadOrderTechOmegaUtil.startOrderCacheTimeoutMonitor("o-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BroadOrderManager.getInstance().getOrderCache().postStriveResult(new BroadOrderStriveResult("o-1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, reports());

        BroadOrderTechOmegaUtil.startOrderCacheTimeoutMonitor("o-2");
        // Three seconds exceeds the two-second timeout, so this monitor fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, reports());
    }

    private static int reports() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            // Matches any oid starting with "o-", so the count covers both monitors: 0 after o-1
            // is cancelled, then 1 after o-2 times out.
            if (item.msg.startsWith("tech_broadorder_err") && item.msg.contains("oid=o-")) {
                count++;
            }
        }
        return count;
    }
}
