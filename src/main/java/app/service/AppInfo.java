package app.service;

/**
 * Application version information.
 * 应用版本信息接口。
 */
public interface AppInfo {
    /**
     * Identifies the host application and its version and language.
     */
    String getAppId();

    String getVersion();

    int getVersionCode();

    String getLang();
}
