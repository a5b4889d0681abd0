/*
 * Compile-time build constants: debug mode off, a release build type, two short key strings and an
 * API package name.
 */
package app.config5;

/**
 * The build configuration
 */
public final class SafeDrivingConfig {

    /**
     * 是否为Debug模式
     */
    public static final boolean DEBUG = false;

    public static final String CHANNEL_KEY = "kf";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    public static final String SIGN_KEY = "hh";
    public static final String API_PACKAGE = "com.didi.sdk.foundation.safedriving.api";

}
