/*
 * Supplies a device identifier and an array of version strings.
 */
package app.common;

public interface DeviceIdProvider {
    String getDeviceId();

    /**
     * 获取版本信息
     */
    String[] getVersionInfo();
}
