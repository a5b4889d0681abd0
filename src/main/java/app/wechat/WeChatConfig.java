package app.wechat;

/**
 * Configuration constants for the WeChat feature.
 *
 * <p>This class provides build-time configuration and constants
 * for the WeChat integration functionality.
 */
public final class WeChatConfig {

    /**
     * Library package identifier.
     */
    public static final String LIBRARY_PACKAGE = "com.didi.sdk.wechatbase";

    /**
     * Debug mode flag.
     */
    public static final boolean DEBUG = false;

    /**
     * Build type identifier.
     */
    public static final String BUILD_TYPE = "release";
}
