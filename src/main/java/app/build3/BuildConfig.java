package app.build3;

/**
 * Build configuration constants.
 * 构建配置常量。
 */
public final class BuildConfig {

    // 编译类型：debug/release
    public static final String buildType = "release";

    // 应用ID
    public static final String appId = "sdk.didi.com.b_apollo";

    public static final String flavor = "";

    public static final int invalidId = -1;

    public static final String unusedTag = "";

    // 是否为调试构建
    public static final boolean debugEnabled = false;
}
