/*
 * Holds compile-time constants for this module's build: its package name, a deprecated copy of
 * that name, release build type with debugging off, and its version name and code.
 */
package app.build;

public final class BuildInfo {
    public static final String packageName = "com.huawei.secure.android.common.base";
    @Deprecated
    public static final String legacyPackageName = "com.huawei.secure.android.common.base";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    public static final String versionName = "1.1.5.310";
    public static final String versionSuffix = "";
    public static final int versionCode = 10105310;
}
