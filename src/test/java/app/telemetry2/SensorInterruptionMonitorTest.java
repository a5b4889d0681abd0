/*
 * Drives SensorInterruptionMonitor's static counters and timer directly and reads the event it
 * logs under the Omega tag. A second test checks that OmegaReporter sends a location fault only
 * while its toggle is on. tearDown resets the shared static state, so each test starts from zero.
 */
package app.telemetry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

/** After 15 minutes the sensor counts are reported against the samples expected for the time elapsed; location faults are sent at their toggle's rate. */
@RunWith(RobolectricTestRunner.class)
public class SensorInterruptionMonitorTest {

    @After
    public void tearDown() {
        SensorInterruptionMonitor.interruptionStartTime = 0;
        SensorInterruptionMonitor.resetCounters();
    }

    @Test
    public void countsAreComparedWithTheElapsedTime() {
        SensorInterruptionMonitor.interruptionStartTime = 0;
        SensorInterruptionMonitor.resetCounters();
        // With the start time at 0, this first check is expected to start the window at 10 000 ms.
        SensorInterruptionMonitor.checkInterruption(10_000L);
        for (int i = 0; i < 90_000; i++) {
            SensorInterruptionMonitor.onAccelerometer();
        }
        SensorInterruptionMonitor.onGyroscope();
        // Thirty minutes later, past the 15-minute mark, 180 000 samples are expected per sensor
        // over 1 800 000 ms, which is 100 per second. The 90 000 accelerometer events give a ratio
        // of 0.5, and the single gyroscope event gives 1 against 180 000.
        SensorInterruptionMonitor.checkInterruption(10_000L + 30 * 60 * 1000L);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        String event = logs.get(logs.size() - 1).msg;
        assertTrue(event, event.startsWith(SensorInterruptionMonitor.INTERRUPTION_EVENT + " "));
        assertTrue(event, event.contains("android_acc_real_expect=90000,180000")
                && event.contains("android_acc_real_ratio_expect=0.5") && event.contains("android_gyro_real_expect=1,180000"));
    }

    @Test
    public void locationFaultsAreSentOnlyWhileTheirToggleAllowsThem() {
        int before = ShadowLog.getLogsForTag("Omega").size();
        // With the toggle off nothing is logged, so the line count stays as it was.
        OmegaReporter.reportTcnModelFileError(Map.of("code", 3));
        assertEquals(before, ShadowLog.getLogsForTag("Omega").size());

        // The toggle is on with sample 100, which lets this report through; the finally block
        // switches it off again.
        Apollo.setToggle("get_tcn_model_file_err", true, Map.of("sample", 100));
        try {
            OmegaReporter.reportTcnModelFileError(Map.of("code", 3));
        } finally {
            Apollo.setToggle("get_tcn_model_file_err", false, null);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        // The params follow the event name in Map's toString form.
        assertEquals("get_tcn_model_file_err {code=3}", logs.get(logs.size() - 1).msg);
    }
}
