/*
 * Holds fixed build constants for the footer module: its package, release build flags, a config
 * version, a suffix and a library version.
 */
package app.footer;

public final class ClassicsFooterInfo {

    public static final String footerPackage = "com.scwang.smart.refresh.footer.classics";
    public static final boolean isDebug = false;
    public static final String buildType = "release";
    public static final int configVersion = 1;
    public static final String suffix = "";
    public static final String libraryVersion = "1.0";
}
