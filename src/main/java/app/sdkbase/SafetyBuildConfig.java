/*
 * Compile-time build constants; DEBUG is false, so any code guarded by it is removed as dead.
 * LEGACY_APPLICATION_ID is deprecated and holds the same value as APPLICATION_ID.
 */
package app.sdkbase;

public final class SafetyBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.safety.god";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_FLAVOR = "didi";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "5.1.49.66";

    public static final String SDK_VERSION = "5.1.49.66";

    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.didi.safety.god";
}
