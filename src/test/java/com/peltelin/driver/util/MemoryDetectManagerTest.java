/*
 * Turns the memory-detect toggle on with a polling interval of 1, starts MemoryDetectManager, and
 * advances the main looper's clock to count memory reports in ShadowLog. The count must be 2 after
 * 2100 ms and must stay 2 for two more seconds after stop.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** With its toggle on, the memory monitor reports the app's memory every polling interval. */
@RunWith(RobolectricTestRunner.class)
public class MemoryDetectManagerTest {
    private static final String TOGGLE = "hhdriver_memory_detect_toggle";

    @After
    public void tearDown() {
        // Switches the toggle off and stops the manager, so neither leaks into other tests, even
        // after a failed assertion.
        Apollo.setToggle(TOGGLE, false, null);
        MemoryDetectManager.stop();
    }

    @Test
    public void reportsMemoryEveryInterval() {
        Apollo.setToggle(TOGGLE, true, Collections.singletonMap("polling_interval_time", 1));
        ShadowLog.clear();

        MemoryDetectManager.start();
        // 2100 ms is just past two whole seconds, so an interval of 1 is expected to yield exactly
        // two reports; the extra 100 ms keeps the second one off the boundary.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);

        assertEquals(2, memoryReports());
        MemoryDetectManager.stop();
        // Two more seconds of looper time must add no report once stop has been called.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, memoryReports());
    }

    private static long memoryReports() {
        // Counts only INFO-level lines whose event name is followed by a space, so a longer event
        // name with the same prefix is not counted.
        return ShadowLog.getLogsForTag("Omega").stream()
                .filter(l -> l.type == Log.INFO && l.msg.startsWith("tech_hh_app_memory_state_bt ")).count();
    }
}
