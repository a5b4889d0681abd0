package app.service;

import android.content.Context;

/**
 * System metrics interface for runtime state monitoring.
 * 系统运行时状态监控接口。
 */
public interface SystemMetrics {
    /**
     * Each reading is taken for the given Context; units are up to the implementation.
     */
    double getCpuRate(Context context);

    double getMemRate(Context context);

    long getStorageFree(Context context);

    float getBatteryTemp(Context context);

    float getBrightness(Context context);

    float getVolume(Context context);
}
