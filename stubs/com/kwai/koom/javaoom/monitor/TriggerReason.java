// Stand-in for the open-source OOM monitor's trigger reason: why a monitor asks for an analysis.
package com.kwai.koom.javaoom.monitor;

public enum TriggerReason {
    OVER_THRESHOLD,
    MANUAL
}
