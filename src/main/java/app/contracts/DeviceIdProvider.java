/*
 * Contract whose one method returns the device id as a string.
 */
package app.contracts;

/**
 * 设备ID提供者
 */
public interface DeviceIdProvider {
    String getDeviceId();
}
