package app.service;

import android.content.Context;

/**
 * Memory provider interface for retrieving system memory information.
 * 获取系统内存信息的接口。
 */
public interface MemoryProvider {
    /**
     * Both values are returned as doubles; units are up to the implementation.
     */
    double getFreeMemory(Context context);

    double getTotalMemory(Context context);
}
