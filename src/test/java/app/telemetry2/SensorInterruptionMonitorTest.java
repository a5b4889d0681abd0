package app.telemetry2;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** LOG-8: after 15 minutes the sensor counts are reported against the samples expected for the time elapsed. */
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
        SensorInterruptionMonitor.checkInterruption(10_000L);
        for (int i = 0; i < 90_000; i++) {
            SensorInterruptionMonitor.onAccelerometer();
        }
        SensorInterruptionMonitor.onGyroscope();
        SensorInterruptionMonitor.checkInterruption(10_000L + 30 * 60 * 1000L);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        String event = logs.get(logs.size() - 1).msg;
        assertTrue(event, event.startsWith(SensorInterruptionMonitor.INTERRUPTION_EVENT + " "));
        assertTrue(event, event.contains("android_acc_real_expect=90000,180000")
                && event.contains("android_acc_real_ratio_expect=0.5") && event.contains("android_gyro_real_expect=1,180000"));
    }
}
