/*
 * Compile-time build constants: debug off, release build type, the SDK version, an invalid ID of
 * -1, and one module package name kept in both a deprecated and a current constant.
 */
package app.sdk.config;

/**
 * DESC：应用配置
 */
public final class AppConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String DEFAULT_TAG = "";
    public static final String SDK_VERSION = "0.1.8";
    @Deprecated
    public static final String MODULE_PACKAGE_NAME = "com.example.safety.god.module_protocol";
    public static final String MODULE_PACKAGE = "com.example.safety.god.module_protocol";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_VALUE = "";
    public static final int INVALID_ID = -1;
}
