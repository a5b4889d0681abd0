package app.service;

/**
 * App credentials interface.
 * 应用凭证接口。
 */
public interface AppCredentials {
    /**
     * Supplies the app key and app code used by the SDK.
     */
    String getAppKey();

    String getAppCode();
}
