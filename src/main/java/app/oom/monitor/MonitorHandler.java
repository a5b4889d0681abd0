package app.oom.monitor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Decides which monitors trigger: each active monitor, highest priority first, is offered to the
 * triggers with its type and reason; a monitor that a trigger accepts is stopped.
 */
public class MonitorHandler {
    public final List<MonitorTrigger> triggers = new ArrayList<>();

    public void addTrigger(MonitorTrigger trigger) {
        triggers.add(trigger);
    }

    public void clear() {
        triggers.clear();
    }

    public void dispatch(List<Monitor> monitors) {
        // Active monitors are copied out, so the caller's list is neither filtered nor reordered.
        List<Monitor> active = new ArrayList<>();
        for (Monitor monitor : monitors) {
            if (monitor.isActive()) {
                active.add(monitor);
            }
        }
        // Highest priority first. List.sort is stable, so monitors of equal priority keep their
        // list order.
        active.sort(Comparator.comparingInt(Monitor::getPriority).reversed());
        for (Monitor monitor : active) {
            for (MonitorTrigger trigger : triggers) {
                if (trigger.shouldTrigger(monitor.getType(), monitor.getTriggerReason())) {
                    monitor.stop();
                    // One accepting trigger is enough; later triggers are not asked about this
                    // monitor.
                    break;
                }
            }
        }
    }
}
