// Stand-in for the open-source OOM monitor's monitor type: what a monitor watches.
package com.kwai.koom.javaoom.monitor;

public enum MonitorType {
    HEAP,
    THREAD,
    FD
}
