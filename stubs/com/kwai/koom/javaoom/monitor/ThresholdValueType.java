// Stand-in for the open-source OOM monitor's threshold value type: a percentage, a count or a size in bytes.
package com.kwai.koom.javaoom.monitor;

public enum ThresholdValueType {
    PERCENT,
    COUNT,
    BYTES
}
