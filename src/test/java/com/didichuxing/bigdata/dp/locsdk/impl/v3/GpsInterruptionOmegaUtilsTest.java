/*
 * Checks the static gap check in GpsInterruptionOmegaUtils by reading the reported events back
 * from log entries under the "Omega" tag. Each call to checkGpsInterruption compares the fix time
 * with lastGpsTime against interruptionThreshold. Both values are static, so the test sets them
 * directly and the After method puts them back.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * In high-frequency mode a GPS gap over the threshold sends pub_gps_interruption_bt. Nothing
 * in the program sets the threshold (it ships as -1), so no gap is reported until it is set.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsInterruptionOmegaUtilsTest {

    private static Location fix(long time) {
        Location location = new Location("gps");
        location.setTime(time);
        return location;
    }

    private static List<String> interruptionEvents() {
        List<String> events = new ArrayList<>();
        // Only log lines that start with the event name are counted, so other "Omega" output does
        // not change the count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith(GpsInterruptionOmegaUtils.GPS_INTERRUPTION_EVENT)) {
                events.add(item.msg);
            }
        }
        return events;
    }

    @After
    public void reset() {
        GpsInterruptionOmegaUtils.interruptionThreshold = -1;
        GpsInterruptionOmegaUtils.lastGpsTime = 0;
    }

    @Test
    public void gapOverThresholdSendsInterruptionEvent() {
        GpsInterruptionOmegaUtils.setContext(RuntimeEnvironment.getApplication());
        // Starting from 0 makes the first fix, at 1000, set the baseline.
        GpsInterruptionOmegaUtils.lastGpsTime = 0;
        GpsInterruptionOmegaUtils.checkGpsInterruption(fix(1_000));
        // With the threshold at -1, the 19000 ms gap from 1000 to 20000 reports nothing, yet
        // lastGpsTime still moves to 20000, as the later last_gps_time shows.
        GpsInterruptionOmegaUtils.checkGpsInterruption(fix(20_000));
        assertEquals(0, interruptionEvents().size());

        GpsInterruptionOmegaUtils.interruptionThreshold = 5;
        // At threshold 5, the 6000 ms gap from 20000 to 26000 is reported and the 1000 ms gap to
        // 27000 is not, which gives exactly one event.
        GpsInterruptionOmegaUtils.checkGpsInterruption(fix(26_000));
        GpsInterruptionOmegaUtils.checkGpsInterruption(fix(27_000));
        List<String> events = interruptionEvents();
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).contains("gps_interruption_time=6000"));
        assertTrue(events.get(0), events.get(0).contains("last_gps_time=20000"));
    }
}
