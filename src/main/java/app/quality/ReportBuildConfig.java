/*
 * Release-build constants with debugging off; Java inlines these into callers, so edits need
 * callers recompiled.
 */
package app.quality;

public final class ReportBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.didichuxing.mas.sdk.quality.report";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
