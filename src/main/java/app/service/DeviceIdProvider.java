package app.service;

import android.content.Context;

/**
 * Device ID provider interface.
 * 设备ID提供者接口。
 */
public interface DeviceIdProvider {
    /**
     * Resolves the device identifier using the given Context.
     */
    String getDeviceId(Context context);
}
