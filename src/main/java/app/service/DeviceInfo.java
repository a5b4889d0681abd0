package app.service;

/**
 * Device information interface.
 * 设备信息接口。
 */
public interface DeviceInfo {
    /**
     * Describes the device by model, brand and operating system.
     */
    String getDeviceModel();
    String getDeviceBrand();
    String getOS();
}
