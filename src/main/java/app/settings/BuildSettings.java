/*
 * Fixed build constants for a release build; every field is a compile-time constant, so code that
 * reads one has the value inlined.
 */
package app.settings;

public final class BuildSettings {
    public static final String vendorName = "vendor";

    public static final String packageName = "com.didichuxing.security.carface";

    /**
     * Holds the same value as packageName.
     */
    @Deprecated
    public static final String legacyPackageName = "com.didichuxing.security.carface";

    public static final String buildType = "release";

    public static final String versionName = "1.6.0";

    public static final int versionCode = 1;

    public static final boolean DEBUG = false;
}
