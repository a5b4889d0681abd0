/*
 * Keeps a list of registered monitors and a MonitorHandler created in the constructor. dispatch
 * hands the live list to the handler, and stopAll stops each registered monitor before clearing
 * the handler. startMonitor and stopMonitor act only on the monitor passed in, registered or not.
 */
package app.oom.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责管理内存监控的生命周期
 * */
public class MonitorManager {
    //存储各种监控类别
    public List<Monitor> monitors = new ArrayList<>();
    //负责监控是否需要触发的决策
    public MonitorHandler handler;

    public MonitorManager(){
        this.handler = new MonitorHandler();
    }

    public void stopMonitor(Monitor monitor) {
        monitor.stop();
    }

    /**
     * No duplicate check, so a monitor added twice is stopped and dispatched twice.
     */
    public void addMonitor(Monitor monitor) {
        this.monitors.add(monitor);
    }

    public void startMonitor(Monitor monitor) {
        monitor.start();
    }

    public void stopAll(){
        for(Monitor monitor: this.monitors){
            monitor.stop();
        }
        this.handler.clear();
    }

    public void addTrigger(MonitorTrigger trigger) {
        this.handler.addTrigger(trigger);
    }

    public void dispatch() {
        this.handler.dispatch(monitors);
    }

    /**
     * List.remove(Object) drops only the first matching entry.
     */
    public void removeMonitor(Monitor monitor) {
        this.monitors.remove(monitor);
    }
}
