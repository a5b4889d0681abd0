package app.service;

/**
 * SDK version information.
 * SDK版本信息接口。
 */
public interface SdkInfo {
    /**
     * Reports the SDK name and version string.
     */
    String getSdkVersion();

    String getSdkName();
}
