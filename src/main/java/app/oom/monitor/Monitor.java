/*
 * Contract for a memory-risk monitor: it reports activity, priority, type and trigger reason,
 * takes a Threshold, and is started and stopped explicitly.
 */
package app.oom.monitor;

import com.kwai.koom.javaoom.monitor.MonitorType;
import com.kwai.koom.javaoom.monitor.TriggerReason;

/**
 * 负责对app是否有溢出风险进行检测
 * */
public interface Monitor {
    boolean isActive();

    //返回监控的优先级
    int getPriority();

    MonitorType getType();

    TriggerReason getTriggerReason();

    void setThreshold(Threshold threshold);

    //开启监控
    void start();

    //关闭监控
    void stop();
}
