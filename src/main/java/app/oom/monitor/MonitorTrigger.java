/*
 * Decides, per monitor type and trigger reason, whether that kind of monitoring should be
 * triggered.
 */
package app.oom.monitor;

import com.kwai.koom.javaoom.monitor.MonitorType;
import com.kwai.koom.javaoom.monitor.TriggerReason;

/**
 * 定义了一些决策来决定是否应该去触发对应类型的内存监控
 * */
public interface MonitorTrigger {
    boolean shouldTrigger(MonitorType monitorType, TriggerReason triggerReason);
}
