/*
 * Count-type threshold with the same constants as DefaultThreshold: value 800, three samples, 15 *
 * 1000 = 15000 ms between checks, minimum ratio 0, always enabled. The two classes are
 * independent, so changing one set of constants leaves the other unchanged.
 */
package app.oom.monitor;

import com.kwai.koom.javaoom.monitor.ThresholdValueType;

public class FallbackThreshold implements Threshold {
    public static final int DEFAULT_THRESHOLD_VALUE = 800;
    public static final int DEFAULT_SAMPLE_COUNT = 3;
    public static final int DEFAULT_INTERVAL_MS = 15 * 1000;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public float getMinRatio() {
        return 0;
    }

    @Override
    public int getSampleCount() {
        return DEFAULT_SAMPLE_COUNT;
    }

    @Override
    public int getIntervalMs() {
        return DEFAULT_INTERVAL_MS;
    }

    @Override
    public float value() {
        return DEFAULT_THRESHOLD_VALUE;
    }

    @Override
    public ThresholdValueType valueType() {
        return ThresholdValueType.COUNT;
    }
}
