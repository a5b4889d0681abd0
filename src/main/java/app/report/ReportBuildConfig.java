/*
 * Fixed build values for a release package, with test mode and debug both off.
 */
package app.report;

public final class ReportBuildConfig {

    public static final String packageName = "com.didi.sdk.keyreport";
    public static final String buildType = "release";
    public static final boolean defaultFlag = true;
    public static final boolean testMode = false;
    public static final boolean debugEnabled = false;
}
