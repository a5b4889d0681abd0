/*
 * Runs without Robolectric: a plain MonitorManager gets three TestMonitors and one trigger, and
 * dispatch is called once. THREAD at priority 5 is asked before HEAP at priority 1. The inactive
 * FD monitor at priority 9 is never offered, so inactivity excludes a monitor whatever its
 * priority. Only HEAP, the type the trigger accepts, ends stopped.
 */
package app.oom.monitor;

import static org.junit.Assert.assertEquals;

import com.kwai.koom.javaoom.monitor.MonitorType;
import com.kwai.koom.javaoom.monitor.TriggerReason;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** On dispatch the triggers are asked about each active monitor, highest priority first; a monitor they accept stops. */
public class MonitorManagerTest {

    @Test
    public void activeMonitorsAreOfferedToTheTriggersByPriority() {
        List<String> asked = new ArrayList<>();
        MonitorManager manager = new MonitorManager();
        TestMonitor heap = new TestMonitor(MonitorType.HEAP, 1, true);
        TestMonitor thread = new TestMonitor(MonitorType.THREAD, 5, true);
        TestMonitor idle = new TestMonitor(MonitorType.FD, 9, false);
        manager.addMonitor(heap);
        manager.addMonitor(thread);
        manager.addMonitor(idle);
        // The trigger records each type it is asked about and accepts only HEAP.
        manager.addTrigger((type, reason) -> {
            asked.add(type.name());
            return type == MonitorType.HEAP;
        });

        manager.dispatch();

        assertEquals(List.of("THREAD", "HEAP"), asked);
        // Flags are listed as thread, heap, idle.
        assertEquals(List.of(false, true, false), List.of(thread.stopped, heap.stopped, idle.stopped));
    }

    /**
     * Monitor with fixed answers; stop only sets the flag the test reads, while setThreshold and
     * start do nothing.
     */
    private static final class TestMonitor implements Monitor {
        final MonitorType type;
        final int priority;
        final boolean active;
        boolean stopped;

        TestMonitor(MonitorType type, int priority, boolean active) {
            this.type = type;
            this.priority = priority;
            this.active = active;
        }

        @Override public boolean isActive() { return active; }
        @Override public int getPriority() { return priority; }
        @Override public MonitorType getType() { return type; }
        @Override public TriggerReason getTriggerReason() { return TriggerReason.OVER_THRESHOLD; }
        @Override public void setThreshold(Threshold threshold) { }
        @Override public void start() { }
        @Override public void stop() { stopped = true; }
    }
}
