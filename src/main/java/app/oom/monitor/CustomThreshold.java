/*
 * Percentage-type threshold whose value, minimum ratio, sample count and check interval all come
 * from the constructor. They are kept in public fields, and each getter reads its field at call
 * time, so later writes show up on the next read; isEnabled always reports true.
 */
package app.oom.monitor;

import com.kwai.koom.javaoom.monitor.ThresholdValueType;

/**
 * 自定义的百分比阀值
 * */
public class CustomThreshold implements Threshold {
    //要指定的内存百分比阀值
    public float thresholdValue;
    //阀值的最小比例
    public float minRatio;
    //每次检测触发告警需要检测的样本
    public int sampleCount;
    //进行两次内存状态 检测的间隔
    public int intervalMs;

    public CustomThreshold(float thresholdValue, float minRatio, int sampleCount, int intervalMs) {
        this.thresholdValue = thresholdValue;
        this.minRatio = minRatio;
        this.sampleCount = sampleCount;
        this.intervalMs = intervalMs;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public float getMinRatio() {
        return minRatio;
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }

    @Override
    public int getIntervalMs() {
        return intervalMs;
    }

    @Override
    public float value(){
        return thresholdValue;
    }

    /**
     * Declared final, so subclasses can change the numbers but not the PERCENT type.
     */
    @Override
    public final ThresholdValueType valueType() {
        return ThresholdValueType.PERCENT;
    }
}
