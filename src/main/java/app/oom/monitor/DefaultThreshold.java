/*
 * Fixed count-type threshold: value 800, three samples, 15 * 1000 = 15000 ms (15 seconds) between
 * checks, always enabled.
 */
package app.oom.monitor;

import com.kwai.koom.javaoom.monitor.ThresholdValueType;

/**
 * 默认的数值阀值：800，3 个样本，间隔 15 秒
 * */
public class DefaultThreshold implements Threshold {
    public static final int DEFAULT_THRESHOLD_VALUE = 800;
    public static final int DEFAULT_SAMPLE_COUNT = 3;
    public static final int DEFAULT_INTERVAL_MS = 15 * 1000;

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The minimum ratio is fixed at 0 here, whereas CustomThreshold takes it from its caller.
     */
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
