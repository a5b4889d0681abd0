package app.service;

/**
 * Device identity information.
 * 设备标识信息接口。
 */
public interface DeviceIdentity {
    /**
     * Identifies the physical device by serial number and model.
     */
    String getSerial();    // 设备序列号
    String getModel();     // 设备型号
}
