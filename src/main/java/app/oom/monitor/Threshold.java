package app.oom.monitor;

import com.kwai.koom.javaoom.monitor.ThresholdValueType;

/**
 * 表示阀值的值和阀值的类型
 * */
public interface Threshold {
    //允许参与告警的阀值
    float value();

    //阀值的类型，有百分比类型、数值类型
    ThresholdValueType valueType();

    //阀值的最小比例
    float getMinRatio();

    //阀值是否有效
    boolean isEnabled();

    //每次检测触发告警需要检测的样本
    int getSampleCount();

    //进行两次内存状态 检测的间隔
    int getIntervalMs();
}
